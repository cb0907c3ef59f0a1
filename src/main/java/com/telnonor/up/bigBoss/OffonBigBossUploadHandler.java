/*
 * Spring bean that accepts local files whose whole name fits the on/off file-name pattern. It uses
 * BATCHHANDLER_BIGBOSS_UP_SRCPATH as the source path and NUMSWITCH_LOCAL_PATH as the backup path.
 * Nothing is recorded on success or error.
 */
package com.telnonor.up.bigBoss;

import com.telnonor.base.util.Constants;
import com.telnonor.ftp.handler.UpLoadHandler;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * 大boss 开停机类上文处理接口实现
 * 
 *
 */
@Component("offonBigBossUploadHandler")
public class OffonBigBossUploadHandler extends UpLoadHandler {

	private static Logger log = LoggerFactory.getLogger(OffonBigBossUploadHandler.class);
	
	private static Pattern filePattern = Pattern.compile(Constants.PRODCHG_BUESSNES_FILE_NAME_FORMAT_OFFON);
	

	@Override
	public boolean filter(File upFile_local) {
		Matcher mm = filePattern.matcher(upFile_local.getName());
		// Full-name match is required; a non-matching file is just logged and refused.
		if(!mm.matches()){
			log.debug("文件：{} 格式不正确！",upFile_local.getName());
			return false;
		}
		return true;
	}

	@Override
	public void uploadSucc(File upFile_local) throws Exception {

	}

	@Override
	public void uploadError(File upFile_local, String errorInfo) {
	}

	@Override
	public String getUpPath() {
		return Constants.BATCHHANDLER_BIGBOSS_UP_SRCPATH;
	}

	@Override
	public String getBackPath() {
		return Constants.NUMSWITCH_LOCAL_PATH;
	}
	
}
