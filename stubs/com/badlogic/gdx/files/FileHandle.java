// Stand-in for part of libGDX: FileHandle on a java.io.File; every read goes through read().
package com.badlogic.gdx.files;

import com.badlogic.gdx.utils.GdxRuntimeException;

import java.io.*;
import java.nio.charset.StandardCharsets;

public class FileHandle {
	protected final File file;

	public FileHandle(File file) {
		this.file = file;
	}

	public InputStream read() {
		try {
			return new FileInputStream(file);
		} catch (IOException ex) {
			throw new GdxRuntimeException("Error reading file: " + this, ex);
		}
	}

	public InputStream e() {
		return read();
	}

	/** exists */
	public boolean a() {
		return file.exists();
	}

	/** reader(charset) */
	public Reader d(String charset) {
		try {
			return new InputStreamReader(read(), charset);
		} catch (UnsupportedEncodingException ex) {
			throw new GdxRuntimeException("Error reading file: " + this, ex);
		}
	}

	/** write(false) */
	public OutputStream m() {
		return write(false);
	}

	/** writeString(string, append) */
	public void a(String string, boolean append) {
		try (OutputStream out = write(append)) {
			out.write(string.getBytes(StandardCharsets.UTF_8));
		} catch (IOException ex) {
			throw new GdxRuntimeException("Error writing file: " + this, ex);
		}
	}

	/**
	 * Writes wherever file points, so writes through an assets handle land relative to the working
	 * directory; libGDX refuses to write internal files.
	 */
	private OutputStream write(boolean append) {
		try {
			if (file.getParentFile() != null) file.getParentFile().mkdirs();
			return new FileOutputStream(file, append);
		} catch (IOException ex) {
			throw new GdxRuntimeException("Error writing file: " + this, ex);
		}
	}

	public byte[] readBytes() {
		try (InputStream in = read()) {
			return in.readAllBytes();
		} catch (IOException ex) {
			throw new GdxRuntimeException("Error reading file: " + this, ex);
		}
	}

	/**
	 * Decodes as UTF-8, whereas libGDX's readString() without a charset uses the platform default.
	 */
	public String readString() {
		return new String(readBytes(), StandardCharsets.UTF_8);
	}

	public String path() {
		return file.getPath().replace('\\', '/');
	}

	public String name() {
		return file.getName();
	}

	public String extension() {
		String name = name();
		int dot = name.lastIndexOf('.');
		return dot == -1 ? "" : name.substring(dot + 1);
	}

	public FileHandle parent() {
		File parent = file.getParentFile();
		return new FileHandle(parent == null ? new File("") : parent);
	}

	public FileHandle child(String name) {
		return new FileHandle(new File(file, name));
	}

	public FileHandle sibling(String name) {
		return parent().child(name);
	}

	@Override
	public String toString() {
		return path();
	}
}
