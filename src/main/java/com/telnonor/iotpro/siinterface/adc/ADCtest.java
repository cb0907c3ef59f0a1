/*
 * Queries the SI service in bulk. main reads one number per line from a GBK-encoded CSV file and
 * runs one task per number on a 120-thread pool; each task calls SI4117, which sends one query
 * with up to three attempts. The tasks share the static port proxy, the result map mp and the exit
 * flag, and main must set port before it submits any task. When all tasks finish, or once a task
 * ending in the thirtieth minute sets exit, main appends every collected line to an output file.
 */
package com.telnonor.iotpro.siinterface.adc;

import com.telnonor.iotpro.siinterface.AdcSiRequest;
import com.telnonor.iotpro.siinterface.AdcSiResponse;
import com.telnonor.iotpro.siinterface.entity.FlowSerachRequest;
import com.telnonor.iotpro.siinterface.entity.FlowSerachRequestBody;
import com.telnonor.iotpro.siinterface.entity.FlowSerachResponse;
import com.telnonor.iotpro.siinterface.utils.XmlUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletionService;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorCompletionService;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class ADCtest implements Callable<String> {

	private String phone;

	public ADCtest(String phone) {
		super();
		this.phone = phone;
	}

	private static ADCInterfaceForSISoap port;
	// filled concurrently by the worker threads
	public static Map<String, String> mp = new ConcurrentHashMap<String, String>();
	/**
	 * Set by a worker once the run reaches its thirtieth minute; main checks it both while
	 * submitting lines and while waiting for the tasks.
	 */
	public static boolean exit = false;
	/**
	 * Taken when the class loads, just before main starts, so the elapsed times in SI4117 count
	 * from the start of the program.
	 */
	public static long startTime = new Date().getTime();

	public static void main(String[] args)throws Exception {
		URL wsdlURL = null;
		try {
			wsdlURL = new URL(System.getProperty("adc.si.address", "http://203.0.113.10/adcinterface/ADCInterfaceForSI.asmx") + "?wsdl");
			ADCInterfaceForSI ss = new ADCInterfaceForSI(wsdlURL,
					ADCInterfaceForSI.SERVICE);
			port = ss.getADCInterfaceForSISoap();
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
		ExecutorService exec = Executors.newFixedThreadPool(120);
		CompletionService<String> serv = new ExecutorCompletionService<String>(exec);
		String fn = "E:\\mp_2015.csv";
		File f = new File(fn);
		FileInputStream fis = null;
		InputStreamReader isr = null;
		BufferedReader br = null;
		fis = new FileInputStream(f);
		isr = new InputStreamReader(fis, "GBK");
		br = new BufferedReader(isr);
		String str = "";
		while ((str = br.readLine()) != null) {
			if (exit)
				break;
			serv.submit(new ADCtest(str.trim()));
		}
		exec.shutdown();
		// Polls once a second until every task has finished, or a worker has set exit, printing how
		// many numbers have a result so far.
		while (!exec.awaitTermination(1, TimeUnit.SECONDS) && !exit) {
			System.out.println("\t\t\t\t\t\t\t\t\t\t\t>>>>>>>>>>>>当前号码数："+mp.size());
		}
		br.close();
		isr.close();
		fis.close();
		// Opening in "rw" mode and seeking to the current length makes this an append, so the
		// results of earlier runs stay in the file.
		RandomAccessFile randomFile = new RandomAccessFile("E:\\Data3.txt", "rw");
		long fileLength = randomFile.length();
		randomFile.seek(fileLength);
		Set<String> keySet = mp.keySet();
		for (String key : keySet) {
			// writeBytes keeps only the low byte of each char. Turning the GBK bytes into an
			// ISO-8859-1 string maps each byte to one char of the same value, so the file receives
			// the GBK bytes unchanged. Lines come out in map order, not input order.
			randomFile.writeBytes(new String((mp.get(key) + "\n").getBytes("GBK"), "ISO8859_1"));
		}
		randomFile.close();
		// The pool threads are not daemons, so tasks still queued would keep the JVM running;
		// exiting with status 1 ends them.
		if (exit)
			System.exit(1);
	}

	@Override
	public String call() throws Exception {
		SI4117(phone);
		return null;

	}

	public static void SI4117(String num) {
		AdcSiRequest adcReq = new AdcSiRequest();
		SimpleDateFormat fmt = new SimpleDateFormat("yyyyMMddHHmmss");
		adcReq.setBizCode("SI4117");
		adcReq.setActionCode(1);
		adcReq.setDealkind(0);
		adcReq.setPriority(0);
		adcReq.setSIAppID("YOUR_SI_APP_ID");
		adcReq.setTestFlag(0);
		adcReq.setTimeStamp(fmt.format(new Date()));
		// The transaction ID is "GD", then the 14-digit timestamp, then "0201", 20 characters in
		// all; calls made within the same second get the same ID.
		adcReq.setTransID("GD" + fmt.format(new Date()) + "0201");
		adcReq.setVersion("V1.0");
		FlowSerachRequest m = new FlowSerachRequest(new FlowSerachRequestBody(num, "2"));
		adcReq.setSvcCont(XmlUtil.toXml(m));
		AdcSiResponse adc = null;
		int req_times = 0;
		// up to three attempts until the service answers with result code "0"
		while (req_times < 3) {
			try {
				adc = port.adcSiInterface(adcReq);
				if ("0".equals(adc.getResultCode())) {
					break;
				} else {
					req_times++;
					System.out.println("请求失败重试：" + req_times);
				}
			} catch (Exception e) {
				req_times++;
				System.out.println("请求失败重试：" + req_times);
				// On an exception the reply is replaced by an empty one that holds the exception
				// text, so ResultCode is null and the check below reports an error.
				adc = new AdcSiResponse();
				adc.setResultMsg(String.valueOf(e));
			}
		}
		req_times = 0;
		System.out.println("ResultCode=" + adc.getResultCode());
		if (!"0".equals(adc.getResultCode())) {
			// Example: for number 123 after three exceptions, the entry is "err:123" followed
			// directly by the exception text, with no separator.
			mp.put(num, "err:" + num + adc.getResultMsg());
			System.out.println("ResultCode=" + adc.getResultCode() + "号码异常：" + adc.getResultMsg());
		} else {
			FlowSerachResponse fr = XmlUtil.toBean(adc.getSvcCont(), FlowSerachResponse.class);
			mp.put(num, num + "," + fr.getBody().getGiftLeftCount() + "," + fr.getBody().getAllInLeftValues());
			System.out.println(
					"号码：" + num + "\t 剩余/总量：" + fr.getBody().getGiftLeftCount() + "/" + fr.getBody().getAllInLeftValues());
		}
		long elapsed = new Date().getTime() - startTime;
		// Prints only when a task ends in a whole second divisible by 30. Elapsed 60200 ms gives
		// 60 and prints; 61500 ms gives 61 and stays quiet.
		if ( elapsed/ 1000 % 30 == 0) {
			System.err.println("\t\t\t\t\t\t-----------消耗时间:"+elapsed/ 1000);
		}
		// Fires only for a task ending between 1800 and 1859 s. main then stops waiting, writes the
		// results collected so far and ends the JVM.
		if(elapsed/ 1000/ 60==30){
			exit=true;	
		}
	}

}
