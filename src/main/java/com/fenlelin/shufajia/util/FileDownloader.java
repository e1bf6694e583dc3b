/*
 * Runs on its own thread. It copies the URL's bytes in 4 KB chunks to dirName followed by the
 * URL's last path segment. When the copy succeeds it sends message 2 with that path to the
 * handler; on any exception it logs and sends nothing.
 */
package com.fenlelin.shufajia.util;

import android.os.Handler;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * 下载线程：把 url 存进 dirName（用 url 自己的文件名），然后发 what=2 的消息，obj 是存好的文件路径。
 */
public class FileDownloader extends Thread {

	private Handler handler;
	private String url;
	private String dirName;

	public FileDownloader(Handler handler, String url, String dirName) {
		this.handler = handler;
		this.url = url;
		this.dirName = dirName;
	}

	@Override
	public void run() {
		String path = dirName + url.substring(url.lastIndexOf('/') + 1);
		try {
			InputStream in = new URL(url).openStream();
			OutputStream out = new FileOutputStream(path);
			byte[] buffer = new byte[4096];
			int read;
			while ((read = in.read(buffer)) != -1) {
				out.write(buffer, 0, read);
			}
			in.close();
			out.close();
		} catch (Exception e) {
			Log.e("FileDownloader", "download failed: " + url, e);
			return;
		}
		// Sent only after both streams are closed, so the receiver sees a complete file.
		handler.sendMessage(handler.obtainMessage(2, path));
	}
}
