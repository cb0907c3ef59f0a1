/*
 * Consumes queued messages for the batch package-add task. doData logs a String message at info
 * level and anything else, null included, at warn level, returning 0 either way, while doRetryData
 * returns 0 without reading its list. Four private helpers build local file paths by joining the
 * temp directory from Constants, an optional "AloneBoss/" subfolder, a file-name prefix constant,
 * the order number, a dot and the area code.
 */
package com.telnonor.bh.schedule.task.batchHandler3;

import com.telnonor.base.util.Constants;
import com.telnonor.bh.schedule.task.retry.AbstractRetryScheduleTask;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 批量套餐叠加
 * 
 */
@Component("packageBatchAddScheduler")
public class PackageBatchAddScheduler extends AbstractRetryScheduleTask<Object>{
	private static Logger log = LoggerFactory.getLogger(PackageBatchAddScheduler.class);

	@Autowired
	private BatchHandlingService batchHandlingService;

	@Override
	protected Integer doRetryData(List<Object> data){
		// Nothing is re-queued or reprocessed here: the retry list is ignored and 0 is returned.
		return 0;
	}

	@Override
	protected Integer doData(Object sendMsg){
		
		// Only a non-null String takes this branch. Because instanceof is false for null, a null
		// message goes to the warn branch like any other type.
		if((sendMsg!=null)&&(sendMsg instanceof String)){	  		
			
			// 获取RabbitMQ消息
    		log.info("批量号码流量叠加业务办理获取RabbitMQ消息！！！:{}", sendMsg);    		    		
			
			log.info("批量号码流量叠加业务办理{}", "测试----");
	    	
		}else{
			log.warn("批量号码流量叠加业务办理调度器接到问题消息：{}", sendMsg);
		}
		
		
		// Both branches return 0 and neither throws, so the caller gets the same result for
		// accepted and rejected messages.
		return 0;
	}	
	
	/**
	 * 获取文件缓存临时目录
	 * @return
	 */
	private String getFileTempPath(){
		// All four path builders start from this value, so changing the constant moves every
		// generated file path.
		return Constants.BATCHHANDLER_LOCAL_PATH;
	}
	
	/**
	 * 集团CRM业务模版文件存储目录
	 * @param orderNo
	 * @param areaCode
	 * @return
	 */
	private String fileStorePathForCrm(String orderNo,String areaCode){
		// String.valueOf turns a null temp path into the text "null". For example, orderNo "A1"
		// and areaCode "10" give tempPath + prefix + "A1.10".
		String pathStr = new StringBuilder(String.valueOf(getFileTempPath()))
					.append(Constants.BATCHHANDLER_PRODPKG_FILE_PREFIX)
					.append(orderNo).append(".").append(areaCode).toString();
		log.info(new StringBuilder("批量号码流量叠加业务办理CRM文件存储位置：").append(pathStr).toString());
		return pathStr;
	}
	
	/**
	 * 集团ESOP修改删除文件存储目录
	 * @param orderNo
	 * @param areaCode
	 * @return
	 */
	private String fileStorePathForEsop(String orderNo,String areaCode){
		// Uses the same layout as the CRM path but with the ESOP modify prefix, so the two paths
		// for one order and area differ only in that prefix.
		String pathStr = new StringBuilder(String.valueOf(getFileTempPath()))
					.append(Constants.BATCHHANDLER_ESOP_MOD_FILE_NAME_PREFIX)
					.append(orderNo).append(".").append(areaCode).toString();
		log.info(new StringBuilder("批量号码流量叠加业务办理ESOP文件存储位置：").append(pathStr).toString());
		return pathStr;
	}
	
	/**
	 * BOSS专线CRM模版文件存储目录
	 * @param orderNo
	 * @param areaCode
	 * @return
	 */
	private String fileStorePathForAloneBossCrm(String orderNo,String areaCode){
		// Inserts "AloneBoss/" after the temp directory, which puts these files in a subfolder.
		// For example, "A1" and "10" give tempPath + "AloneBoss/" + prefix + "A1.10".
		String pathStr = new StringBuilder(String.valueOf(getFileTempPath())).append("AloneBoss/")
					.append(Constants.BATCHHANDLER_PRODPKG_FILE_PREFIX)
					.append(orderNo).append(".").append(areaCode).toString();
		log.info(new StringBuilder("BOSS专线CRM文件存储位置：").append(pathStr).toString());
		return pathStr;
	}
	
	/**
	 * BOSS专线ESOP修改删除文件存储目录
	 * @param orderNo
	 * @param areaCode
	 * @return
	 */
	private String fileStorePathForAloneBossEsop(String orderNo,String areaCode){
		// This is the ESOP counterpart of the AloneBoss CRM path: it shares the subfolder and
		// differs only in the prefix constant.
		String pathStr = new StringBuilder(String.valueOf(getFileTempPath())).append("AloneBoss/")
					.append(Constants.BATCHHANDLER_ESOP_MOD_FILE_NAME_PREFIX)
					.append(orderNo).append(".").append(areaCode).toString();
		log.info(new StringBuilder("BOSS专线ESOP文件存储位置：").append(pathStr).toString());
		return pathStr;
	}
	
}
