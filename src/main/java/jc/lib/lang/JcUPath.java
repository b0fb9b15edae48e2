/*
 * Path string and file helpers. They join path parts with single separators, detect and unify '/'
 * and '\\', walk directories, open zip archives as file systems, and read file size and
 * modification time. mergePaths picks one separator with getPathSeparator, optionally rewrites
 * each part with getHarmonicPath, and uses the starts/ends checks to add or drop a separator at
 * each joint. join does similar joining with a caller-given separator and no rewriting. The
 * remaining methods are thin wrappers over java.nio.file.
 */
package jc.lib.lang;

import java.io.IOException;
import java.net.URI;
import java.nio.channels.FileChannel;
import java.nio.file.DirectoryStream;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.StandardOpenOption;
import java.nio.file.attribute.BasicFileAttributes;
import java.nio.file.attribute.FileTime;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

import jc.lib.java.environment.JcEnvironmentOS;
import jc.lib.lang.string.JcUStringBuilder;

public class JcUPath {

	/**
	 * The starts/ends checks always recognise both separators, in addition to any separator passed
	 * in.
	 */
	private final static String PS1 = "/";
	private final static String PS2 = "\\";
	
	public static void main(String[] args) {

	}

	/**
	 * mergePaths(true, "a/", "/b", "c") picks "/". It takes "a/" as is, reduces the doubled
	 * separator between "a/" and "/b" to one, and inserts one before "c", giving "a/b/c". An empty
	 * later part appends just a separator.
	 */
	public static String mergePaths(boolean pHarmonize, String... pPaths) {
		if (pPaths == null) throw new IllegalArgumentException("Parameter Variable [pPaths] is null!");
		final String pathSeparator = getPathSeparator(pPaths);
		String ret = "";
		for (String path : pPaths) {
			final String harmonicPath = pHarmonize ? getHarmonicPath(path, pathSeparator) : path;
			final boolean left = endsWithPathSeparator(ret, pathSeparator);
			final boolean right = startsWithPathSeparator(harmonicPath, pathSeparator);
			if (left && right) {
				ret += harmonicPath.substring(pathSeparator.length());
			}else {
				if (!left && !right) {
					ret = ret.isEmpty() ? harmonicPath : ret+pathSeparator+harmonicPath;
				}else {
					// Exactly one side already has a separator here, so the parts are concatenated
					// directly.
					ret = ret+harmonicPath;
				}
			}
		}
		
		return ret;
	}
	
	public static boolean startsWithPathSeparator(String pPath, String oPathSeparator) {
		// Null or blank paths never count as starting with a separator.
		if (pPath == null || pPath.trim().length() < 1) return false;
		if (pPath.startsWith(PS1)) return true;
		if (pPath.startsWith(PS2)) return true;
		if (oPathSeparator != null && pPath.startsWith(oPathSeparator)) return true;
		return false;
	}
	public static boolean startsWithPathSeparator(String pPath) {
		return startsWithPathSeparator(pPath, null);
	}
	public static boolean endsWithPathSeparator(String pPath, String oPathSeparator) {
		if (pPath == null || pPath.trim().length() < 1) return false;
		if (pPath.endsWith(PS1)) return true;
		if (pPath.endsWith(PS2)) return true;
		if (oPathSeparator != null && pPath.endsWith(oPathSeparator)) return true;
		return false;
	}
	public static boolean endsWithPathSeparator(String pPath) {
		return endsWithPathSeparator(pPath, null);
	}
	
	public static String getHarmonicPath(String pPath, String pPathSeparator) {
		// Each case rewrites the opposite separator; any other separator replaces both '/' and
		// '\\'.
		switch(pPathSeparator){
			case "\\": return pPath.replace("/", pPathSeparator);
			case "/" : return pPath.replace("\\", pPathSeparator);
			default  : return pPath.replace("/", pPathSeparator).replace("\\", pPathSeparator);
		}
	}
	
	/**
	 * The first path containing a separator decides, and within one path '/' wins over '\\'. If
	 * none has one, the operating system's separator from JcEnvironmentOS is used.
	 */
	public static String getPathSeparator(String... pPaths) {
		if (pPaths == null) throw new IllegalArgumentException("Parameter Variable [pPaths] is null!");
		for (String p : pPaths) {
			if (p.contains("/")) return "/";
			if (p.contains("\\")) return "\\";
		}
		return JcEnvironmentOS.getPathSeparator();
	}

	/**
	 * Visits only the direct entries of pDir, in the order the directory stream delivers them; the
	 * stream is closed even when pLambda throws.
	 */
	public static void iterateDirectory(Path pDir, Consumer<Path> pLambda) throws IOException {
		try (DirectoryStream<Path> stream = Files.newDirectoryStream(pDir)) {
			for (Path path : stream) {
				pLambda.accept(path);
			}
		}
	}

	/**
	 * Walks the whole tree and hands only non-directory entries, with their attributes, to
	 * pLambda. SimpleFileVisitor rethrows a failure to visit an entry, which ends the walk with
	 * that IOException.
	 */
	public static void iterateDirectory_recursive(Path pDir, BiConsumer<Path, BasicFileAttributes> pLambda) throws IOException {
        Files.walkFileTree(
        		pDir, 
        		new SimpleFileVisitor<Path>(){
        	        @Override
        	        public FileVisitResult visitFile(Path file, BasicFileAttributes attrs){
        	            if (!Files.isDirectory(file)) {
        	            	pLambda.accept(file, attrs);
        	            }
        	            return FileVisitResult.CONTINUE;
        	        }
	    		}
        	);
	}

	public static FileSystem openZipFileSystem(Path pZipFile) throws IOException {
	    Map<String, String> zipProperties = new HashMap<String, String>();
	    // With "create" set to "false", newFileSystem fails rather than creating a missing
	    // archive.
	    zipProperties.put("create", "false");

	    String fileName = pZipFile.toUri().toString().substring(6);
	    URI zipFile = URI.create("jar:file:/"+fileName); 
	    
	    return FileSystems.newFileSystem(zipFile, zipProperties);
	}
	
	public static FileChannel openFile_read(Path pFile) throws IOException {
		return FileChannel.open(pFile, StandardOpenOption.READ);
	}
	
	/**
	 * Compares only the last name element, case-sensitively.
	 */
	public static boolean endsWith(Path pPath, String pSuffix) {
		return pPath.getFileName().toString().endsWith(pSuffix);
	}

	public final static String  JAR_FILE_EXTENSIONS[] = new String[] {".jar", ".war", ".ear"};
	public static boolean isJarFileExtension(Path pFullPath) {
		for (String jfe : JAR_FILE_EXTENSIONS) if (JcUPath.endsWith(pFullPath, jfe)) return true;
		return false;
	}

	public static long getFileSize(Path pPath) throws IOException {
		BasicFileAttributes attributes = Files.readAttributes(pPath, BasicFileAttributes.class);
		if (attributes == null) return -1;
		return attributes.size();
	}
	
	public static FileTime getFileLastModified(Path pPath) throws IOException {
		BasicFileAttributes attributes = Files.readAttributes(pPath, BasicFileAttributes.class);
		if (attributes == null) return null;
		return attributes.lastModifiedTime();
	}
	
	public static long getFileLastModifiedMs(Path pPath) throws IOException {
		FileTime val = getFileLastModified(pPath);
		// -1 stands for no available time.
		if (val == null) return -1;
		return val.toMillis();
	}
	
	/** It will NOT check if the parts are valid paths, and it will add the separator between them if they don't have it.<br>
	 * <b>Example:</b> join("/", "", "Test/", "/file.txt") -> /Test/file.txt<br>
	 * @return The joined path, or null if no paths are given.
	 * @param pSeparator A character or string to join them.
	 * @param pPaths Parent folders 
	 */
	public static String join(String pSeparator, String... pPaths) {
		// Leading null parts are skipped and the first non-null part is copied as is. Later null
		// parts are skipped too, so join("/", null, "a", null, "b") gives "a/b". If every part is
		// null the result is empty, not null.
		if (pPaths == null || pPaths.length < 1) return null;
		StringBuilder sb = new StringBuilder();
		int validIndex = 0;
		for (int i=0; i<pPaths.length; i++) {
			String path = pPaths[i];
			if (path != null) {
				sb.append(path);
				validIndex = i;
				break;
			}
		}
		for (int i=validIndex+1; i<pPaths.length; i++) {
			String path = pPaths[i];
			if (path != null) {
				// Keeps exactly one separator at each joint: one is dropped when both sides have
				// it and one is added when neither has.
				if (JcUStringBuilder.endsWith(sb, pSeparator)) {
					if (path.startsWith(pSeparator)) {
						sb.append(path.substring(pSeparator.length()));
					}else {
						sb.append(path);
					}
				}else {
					if (path.startsWith(pSeparator)) {
						sb.append(path);
					}else {
						sb.append(pSeparator+path);
					}
				}
			}
		}
		return sb.toString();
	}
	
}
