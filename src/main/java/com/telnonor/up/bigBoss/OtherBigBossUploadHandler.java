/*
 * Spring bean that accepts a local file when its whole name fits any of five file-name patterns:
 * product package, attribute, GPRS, group member or cycle status. It uses
 * BATCHHANDLER_BIGBOSS_UP_SRCPATH as the source and BATCHHANDLER_LOCAL_PATH as the backup path.
 * Success and error take no action.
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
 * 大boss 产品类、属性类、GPRS上报类、集团成员类、账户状态类上文处理接口实现
 * 
 */
@Component("otherBigBossUploadHandler")
public class OtherBigBossUploadHandler extends UpLoadHandler {

	private static Logger log = LoggerFactory.getLogger(OtherBigBossUploadHandler.class);
	
	private static Pattern filePattern1 = Pattern.compile(Constants.PRODCHG_BUESSNES_FILE_NAME_FORMAT_PRODPKG);
	
	private static Pattern filePattern2 = Pattern.compile(Constants.PRODCHG_BUESSNES_FILE_NAME_FORMAT_ATTR);
	
	private static Pattern filePattern3 = Pattern.compile(Constants.PRODCHG_BUESSNES_FILE_NAME_FORMAT_GPRS_9105);

	private static Pattern filePattern4 = Pattern.compile(Constants.PRODCHG_BUESSNES_FILE_NAME_FORMAT_MEMBER);
	
	private static Pattern filePattern5= Pattern.compile(Constants.PRODCHG_BUESSNES_FILE_NAME_FORMAT_CYCLE);
	
	@Override
	public boolean filter(File upFile_local) {
		Matcher mm1 = filePattern1.matcher(upFile_local.getName());
		Matcher mm2 = filePattern2.matcher(upFile_local.getName());
		Matcher mm3 = filePattern3.matcher(upFile_local.getName());
		Matcher mm4 = filePattern4.matcher(upFile_local.getName());
		Matcher mm5 = filePattern5.matcher(upFile_local.getName());
		
		// The file is refused only when none of the five patterns fits. Because && stops at the
		// first pattern that fits, later matchers are never run. For example, a member-format name
		// tries patterns 1 to 4, and pattern 5 is never tested.
		if(!mm1.matches() && !mm2.matches() && !mm3.matches() && !mm4.matches() && !mm5.matches()){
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
		return Constants.BATCHHANDLER_LOCAL_PATH;
	}
}
