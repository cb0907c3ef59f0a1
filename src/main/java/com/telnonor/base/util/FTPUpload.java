/*
 * Uploads one local file over FTP to one of two servers whose host, port, user and password are
 * read from settings under a per-server key prefix. Both public methods go through upload, which
 * connects, checks the reply, logs in, switches to passive binary mode, enters the remote
 * directory (creating missing levels) and stores the file under its own name. Every failure is
 * logged and reported as false instead of thrown, and the connection is closed in the finally
 * block whatever the outcome.
 */
package com.telnonor.base.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPReply;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * FTP上传：大BOSS与专线BOSS
 */
public class FTPUpload {

	private static Logger log = LoggerFactory.getLogger(FTPUpload.class);

	/**
	 * 上传文件到大BOSS FTP的目录
	 */
	public static boolean uploadFileForBigBoss(File localFile, String remoteDir) {
		// The prefix ends with a dot so the settings read are keys such as "ftp.bigboss.host" and
		// "ftp.bigboss.port".
		return upload("ftp.bigboss.", localFile, remoteDir);
	}

	/**
	 * 上传文件到专线BOSS FTP的目录
	 */
	public static boolean uploadFileForAloneBoss(File localFile, String remoteDir) {
		return upload("ftp.aloneboss.", localFile, remoteDir);
	}

	private static boolean upload(String keyPrefix, File localFile, String remoteDir) {
		String host = Constants.getSetting(keyPrefix + "host");
		// This parse sits outside the try, so a non-numeric port setting throws
		// NumberFormatException to the caller instead of returning false.
		int port = Integer.parseInt(Constants.getSetting(keyPrefix + "port"));
		FTPClient ftp = new FTPClient();
		try {
			ftp.connect(host, port);
			// connect can succeed at socket level while the server answers with a refusal code, so
			// the reply code is checked before logging in.
			if (!FTPReply.isPositiveCompletion(ftp.getReplyCode())) {
				log.error("FTP {}:{} 拒绝连接", host, port);
				return false;
			}
			if (!ftp.login(Constants.getSetting(keyPrefix + "user"), Constants.getSetting(keyPrefix + "password"))) {
				log.error("FTP {}:{} 登录失败", host, port);
				return false;
			}
			ftp.enterLocalPassiveMode();
			ftp.setFileType(FTP.BINARY_FILE_TYPE);
			// Binary type and passive mode are set before the transfer so file bytes are sent
			// unchanged and the data connection is opened from this side.
			if (!changeDir(ftp, remoteDir)) {
				log.error("FTP {}:{} 无法进入目录{}", host, port, remoteDir);
				return false;
			}
			boolean stored;
			try (InputStream in = new FileInputStream(localFile)) {
				stored = ftp.storeFile(localFile.getName(), in);
			}
			// logout is reached only after a store attempt; disconnect in the finally block runs
			// on every path, including the early returns.
			ftp.logout();
			return stored;
		} catch (IOException e) {
			log.error("FTP上传文件{}到{}:{}{}失败", localFile.getName(), host, port, remoteDir, e);
			return false;
		} finally {
			if (ftp.isConnected()) {
				try {
					ftp.disconnect();
				} catch (IOException e) {
					log.warn("FTP断开连接失败", e);
				}
			}
		}
	}

	/**
	 * 进入远程目录，不存在时逐级创建
	 */
	private static boolean changeDir(FTPClient ftp, String remoteDir) throws IOException {
		// Tries the whole path in one step first; the segment walk below runs only when that
		// fails.
		if (ftp.changeWorkingDirectory(remoteDir)) {
			return true;
		}
		// An absolute path is walked from the root; a relative one is walked from the current
		// directory after login.
		if (remoteDir.startsWith("/") && !ftp.changeWorkingDirectory("/")) {
			return false;
		}
		// "/a/b" splits into "", "a", "b"; the empty first segment is skipped, then "a" and "b"
		// are entered or created in turn.
		for (String dir : remoteDir.split("/")) {
			if (dir.isEmpty()) {
				continue;
			}
			if (!ftp.changeWorkingDirectory(dir)) {
				// The result of makeDirectory is not checked; success is judged by whether the
				// following change of directory works.
				ftp.makeDirectory(dir);
				if (!ftp.changeWorkingDirectory(dir)) {
					return false;
				}
			}
		}
		return true;
	}
}
