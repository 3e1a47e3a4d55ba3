package app.model;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class AppPaths {

	private boolean succeeded = true;
	private String directory = "";

	public final boolean isSucceeded() {
		return succeeded;
	}

	public static String fileSeparator() {
		return System.getProperty("file.separator");
	}

	public final String getDirectory() {
		return directory;
	}

	public final void createDirectory(String folderName) {
		try {
			String appDirectory = AppPaths.getAppDirectory();
			final String fileSeparator = System.getProperty("file.separator");
			// The trailing separator lets callers append a file name directly.
			directory = appDirectory + fileSeparator + folderName
					+ fileSeparator;
			final File file = new File(directory);
			// The directory is created only when nothing exists at that path.
			if (!file.exists())
				file.mkdir();
		} catch (Exception e) {
			// Failures are recorded instead of thrown, and nothing sets the flag back to true.
			succeeded = false;
		}
	}

	public static boolean fileExists(String file) {
		return new File(file).exists();
	}

	public static String getAppDirectory()
			throws UnsupportedEncodingException {
		// The code-source location is URL-encoded, for example a space appears as %20, so it is
		// decoded before use; a '+' in it is a plus, not a space. Its parent is the folder holding
		// the jar or classes.
		final String decodedDir = URLDecoder.decode(AppPaths.class
				.getProtectionDomain().getCodeSource().getLocation().getFile()
				.replace("+", "%2B"), "UTF-8");
		final File programFile = new File(decodedDir);
		return programFile.getParentFile().getPath();
	}
}
