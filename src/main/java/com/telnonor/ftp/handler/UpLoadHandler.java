package com.telnonor.ftp.handler;

import java.io.File;

/**
 * 重新上传处理接口：扫描getUpPath()目录中filter()接受的文件，上传成功后移到getBackPath()
 */
public abstract class UpLoadHandler {

	/**
	 * 文件名是否符合本处理器的格式
	 */
	public abstract boolean filter(File upFile_local);

	/**
	 * 上传成功后的处理
	 */
	public abstract void uploadSucc(File upFile_local) throws Exception;

	/**
	 * 上传失败后的处理
	 */
	public abstract void uploadError(File upFile_local, String errorInfo);

	/**
	 * 待重新上传的本地目录
	 */
	public abstract String getUpPath();

	/**
	 * 上传成功后文件移入的目录
	 */
	public abstract String getBackPath();
}
