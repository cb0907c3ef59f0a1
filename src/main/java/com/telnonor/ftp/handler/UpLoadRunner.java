/*
 * Retries FTP uploads on a timer: on each run it scans the upload directory of every UpLoadHandler
 * bean, keeps regular files that the handler's filter accepts, and sends each one to the FTP
 * directory of its first upload. The server and remote directory come from the scanned directory
 * alone: the big-BOSS directory goes to the big-BOSS server, and the directories in
 * ALONE_BOSS_FTP_PATH go to the dedicated-line BOSS server. A file that uploads is moved to the
 * handler's back directory and reported through uploadSucc; every other outcome is reported
 * through uploadError. Runs happen on one scheduled thread, one after another.
 */
package com.telnonor.ftp.handler;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import com.telnonor.base.util.Constants;
import com.telnonor.base.util.FTPUpload;

/**
 * 定时重新上传：逐个UpLoadHandler扫描其重新上传目录，按首次上传的FTP目录再次上传
 */
@Component
public class UpLoadRunner {

	private static Logger log = LoggerFactory.getLogger(UpLoadRunner.class);

	/** 专线BOSS重新上传目录 -> 首次上传的FTP目录 */
	private static final Map<String, String> ALONE_BOSS_FTP_PATH = new HashMap<String, String>();
	static {
		// Keys must equal what getUpPath returns character for character, because the lookup is a
		// plain string match on the path.
		ALONE_BOSS_FTP_PATH.put(Constants.BATCHHANDLER_OPENANDSTOP_UP_SRCPATH, Constants.BATCHHANDLER_OPENANDSTOP_FTP_SRCPATH);
		ALONE_BOSS_FTP_PATH.put(Constants.BATCHHANDLER_PRODPKG_UP_SRCPATH, Constants.BATCHHANDLER_PRODPKG_FTP_SRCPATH);
		ALONE_BOSS_FTP_PATH.put(Constants.BATCHHANDLER_ATTRCHANGE_UP_SRCPATH, Constants.BATCHHANDLER_ATTRCHANGE_FTP_SRCPATH);
		ALONE_BOSS_FTP_PATH.put(Constants.BATCHHANDLER_GRPMEMMGR_UP_SRCPATH, Constants.BATCHHANDLER_GRPMEMMGR_FTP_SRCPATH);
		ALONE_BOSS_FTP_PATH.put(Constants.BATCHHANDLER_CYCLE_UP_SRCPATH, Constants.BATCHHANDLER_CYCLE_MOD_FTP_SRCPATH);
	}

	/**
	 * With no handler beans the list stays empty and each run does nothing.
	 */
	@Autowired(required = false)
	private List<UpLoadHandler> handlers = new ArrayList<UpLoadHandler>();

	private ScheduledExecutorService executor;

	@PostConstruct
	public void start() {
		// Creating the local directories at startup lets listFiles find them on the first run.
		for (String dir : Arrays.asList(Constants.NUMSWITCH_LOCAL_PATH, Constants.NUMSWITCH_LOCAL_PATH + "AloneBoss/",
				Constants.BATCHHANDLER_BIGBOSS_UP_SRCPATH, Constants.BATCHHANDLER_OPENANDSTOP_UP_SRCPATH,
				Constants.BATCHHANDLER_PRODPKG_UP_SRCPATH, Constants.BATCHHANDLER_GRPMEMMGR_UP_SRCPATH,
				Constants.BATCHHANDLER_ATTRCHANGE_UP_SRCPATH, Constants.BATCHHANDLER_CYCLE_UP_SRCPATH)) {
			new File(dir).mkdirs();
		}
		long period = Long.parseLong(Constants.getSetting("ftp.reupload.period.seconds"));
		executor = Executors.newSingleThreadScheduledExecutor();
		// Fixed delay means the next run starts a full period after the previous one ends, so slow
		// uploads never overlap.
		executor.scheduleWithFixedDelay(this::runOnce, period, period, TimeUnit.SECONDS);
	}

	@PreDestroy
	public void stop() {
		executor.shutdownNow();
	}

	/**
	 * 执行一轮重新上传
	 */
	public void runOnce() {
		for (UpLoadHandler handler : handlers) {
			// listFiles returns null when the directory is missing or unreadable; such a handler
			// is skipped for this run.
			File[] files = new File(handler.getUpPath()).listFiles();
			if (files == null) {
				continue;
			}
			// Sorting by path gives a repeatable upload order for each run.
			Arrays.sort(files);
			for (File file : files) {
				if (!file.isFile() || !handler.filter(file)) {
					continue;
				}
				try {
					// If the upload works but the move or uploadSucc throws, the catch below
					// reports it through uploadError although the file is already on the server.
					if (upload(handler.getUpPath(), file)) {
						// The back path is joined by plain concatenation, so getBackPath must end
						// with a separator.
						File back = new File(handler.getBackPath() + file.getName());
						// REPLACE_EXISTING lets a file with the same name as an earlier backup
						// overwrite it instead of failing the move.
						Files.move(file.toPath(), back.toPath(), StandardCopyOption.REPLACE_EXISTING);
						log.info("重新上传文件{}成功", file.getName());
						// uploadSucc receives the moved file in the back directory, not the
						// original path.
						handler.uploadSucc(back);
					} else {
						log.warn("重新上传文件{}失败", file.getName());
						handler.uploadError(file, "FTP上传失败");
					}
				} catch (Exception e) {
					log.error("重新上传文件{}异常", file.getName(), e);
					handler.uploadError(file, e.getMessage());
				}
			}
		}
	}

	private boolean upload(String upPath, File file) {
		if (Constants.BATCHHANDLER_BIGBOSS_UP_SRCPATH.equals(upPath)) {
			return FTPUpload.uploadFileForBigBoss(file, Constants.BATCHHANDLER_M2MTOBOSS_FTP_SRCPATH);
		}
		String remoteDir = ALONE_BOSS_FTP_PATH.get(upPath);
		// A directory with no mapped remote directory yields false without any connection, and the
		// file is then reported through uploadError.
		return remoteDir != null && FTPUpload.uploadFileForAloneBoss(file, remoteDir);
	}
}
