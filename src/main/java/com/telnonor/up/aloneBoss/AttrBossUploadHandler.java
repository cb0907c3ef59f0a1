/*
 * Spring bean that accepts local files whose whole name fits the attribute file-name pattern.
 * After a successful upload it records the file's status with BatchHandlingService, keyed by a
 * date cut from the name. It also supplies the upload source path and a backup path under
 * "AloneBoss/". Upload errors are ignored.
 */
package com.telnonor.up.aloneBoss;

import com.telnonor.base.util.Constants;
import com.telnonor.bh.schedule.task.batchHandler3.BatchHandlingService;
import com.telnonor.ftp.handler.UpLoadHandler;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 属性类上文处理接口实现
 * 
 */
@Component("attrBossUploadHandler")
public class AttrBossUploadHandler extends UpLoadHandler {

	private static Logger log = LoggerFactory.getLogger(AttrBossUploadHandler.class);
	
	/**
	 * Compiled once for the class, while each filter call makes its own Matcher, so calls share no
	 * match state.
	 */
	private static Pattern filePattern = Pattern.compile(Constants.PRODCHG_BUESSNES_FILE_NAME_FORMAT_ATTR);
	
	@Autowired
	private BatchHandlingService batchHandlingService;
	
	@Override
	public boolean filter(File upFile_local) {
		Matcher mm = filePattern.matcher(upFile_local.getName());
		// matches() needs the entire name to fit the pattern; a partial match is rejected and only
		// logged at debug level.
		if(!mm.matches()){
			log.debug("文件：{} 格式不正确！",upFile_local.getName());
			return false;
		}
		return true;
	}

	@Override
	public void uploadSucc(File upFile_local) throws Exception {
		try {
			String fileDate = fileDate(upFile_local.getName());
			// The name is passed on with "|" appended. Any exception, including one from fileDate,
			// is printed and passed on to the caller.
			batchHandlingService.optUpFilestatus(fileDate, upFile_local.getName() + "|");
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
	}

	@Override
	public void uploadError(File upFile_local, String errorInfo) {
	}

	@Override
	public String getUpPath() {
		return Constants.BATCHHANDLER_ATTRCHANGE_UP_SRCPATH;
	}

	@Override
	public String getBackPath() {
		return Constants.BATCHHANDLER_LOCAL_PATH+"AloneBoss/";
	}
	
	/**获取上传文件的日期。
	 * 
	 * @param fileName 上传文件名称
	 * @return 获取上传文件的日期。
	 */
	public static String fileDate(String fileName) {
		String fileDate = fileName;
		// Keeps the text between the last "_" and the last ".", so "A_B_X12.txt" gives "X12". With
		// no "_" it starts at index 0. With no ".", or a "." before the last "_", substring throws
		// StringIndexOutOfBoundsException.
		fileDate = fileDate.substring(fileDate.lastIndexOf("_") + 1, fileDate.lastIndexOf("."));
		return fileDate;
	}
}
