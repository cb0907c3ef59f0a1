package com.telnonor.iotpro.siinterface.adc;

import static org.junit.Assert.assertTrue;

import com.telnonor.support.TestContext;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.xml.ws.BindingProvider;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * J20 and J21: the mains' own calls against a second BOSS stand-in on a free port, started as the
 * README says (plain answers, the client's key), checking each request's Sign, and starting each
 * number with one product.
 */
public class DeveloperToolsTest {

	private static Process stub;
	private static String address;

	@BeforeClass
	public static void startStub() throws Exception {
		final int p = freePort();
		stub = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/BossStub.java", "--port", String.valueOf(p),
				"--plain", "--key", "YOUR_3DES_PRIVATE_KEY", "--sign", "YOUR_MD5_KEY", "--products", "I00010100085").redirectErrorStream(true)
				.redirectOutput(new File("target/boss-stub-tools.log")).start();
		address = "http://127.0.0.1:" + p + "/ADCInterfaceForSI.asmx";
		TestContext.await(30, () -> {
			try (Socket s = new Socket("127.0.0.1", p)) {
				return true;
			} catch (Exception e) {
				return false;
			}
		});
	}

	@AfterClass
	public static void stopStub() {
		stub.destroy();
	}

	/** J21: the SI4115 balance query is signed over the app ID it sends, so the BOSS answers it. */
	@Test
	public void balanceQueryIsAnswered() throws Exception {
		ADCInterfaceForSISoap port = port();
		assertTrue(out(() -> ADCInterfaceForSISoap_ADCInterfaceForSISoap_Client.SI4115(port)).contains("余额：100.00"));
	}

	/** J21: the main's package query prints the one product of a number that holds just one. */
	@Test
	public void packageQueryPrintsASingleProduct() throws Exception {
		ADCInterfaceForSISoap port = port();
		assertTrue(out(() -> ADCInterfaceForSISoap_ADCInterfaceForSISoap_Client.SI4123(port)).contains("||I00010100085||1"));
	}

	/** J21: an order query the BOSS refuses prints its result code instead of failing on the missing body. */
	@Test
	public void refusedOrderQueryPrintsItsResult() throws Exception {
		ADCInterfaceForSISoap port = port();
		assertTrue(out(() -> ADCInterfaceForSISoap_ADCInterfaceForSISoap_Client.SI4122(port)).contains("ResultCode=2002"));
	}

	/** J20: a number whose three calls all fail still gets its "err:" row. */
	@Test
	public void failedCallsStillGiveTheNumberItsRow() throws Exception {
		ADCInterfaceForSISoap port = port();
		((BindingProvider) port).getRequestContext().put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY,
				"http://127.0.0.1:" + freePort() + "/ADCInterfaceForSI.asmx");
		Field field = ADCtest.class.getDeclaredField("port");
		field.setAccessible(true);
		field.set(null, port);
		new ADCtest("13700002001").call();
		assertTrue(ADCtest.mp.get("13700002001").startsWith("err:13700002001"));
	}

	private static ADCInterfaceForSISoap port() throws Exception {
		return new ADCInterfaceForSI(new URL(address + "?wsdl"))
				.getADCInterfaceForSISoap();
	}

	private static int freePort() throws Exception {
		try (ServerSocket socket = new ServerSocket(0)) {
			return socket.getLocalPort();
		}
	}

	/** What the call prints on System.out. */
	private static String out(Call call) throws Exception {
		PrintStream old = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		System.setOut(new PrintStream(bytes, true, "UTF-8"));
		try {
			call.run();
		} finally {
			System.setOut(old);
		}
		return bytes.toString(StandardCharsets.UTF_8.name());
	}

	private interface Call {
		void run() throws Exception;
	}
}
