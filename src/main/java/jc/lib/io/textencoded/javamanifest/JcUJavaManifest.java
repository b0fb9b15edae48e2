/*
 * Rejoins the wrapped lines of a Java manifest: a line that begins with a space continues the line
 * before it. The main method reads a manifest file, prints it, then prints the rejoined text.
 */
package jc.lib.io.textencoded.javamanifest;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import jc.lib.lang.JcUFileIO;
import jc.lib.lang.string.JcUString;
import jc.lib.lang.string.JcUStringBuilder;

public class JcUJavaManifest {

	public static void main(String[] args) throws UnsupportedEncodingException, FileNotFoundException, IOException {
		final File f = new File("D:\\fuckingManifest.mf");
		final String manifest = JcUFileIO.readString(f);
		System.out.println(manifest);
		System.out.println("CORRECTED:\n");
		final String proper = manifest2String(manifest);
		System.out.println(proper);
		
	}

	public static String manifest2String(String pManifestText) {
		final String[] lines = JcUString.toLines(pManifestText);
		final ArrayList<String> ret = new ArrayList<>();
		
		for(final String line : lines) {
			// Only the single leading space is removed, so "Class-Path: a.j" followed by " ar"
			// becomes "Class-Path: a.jar"; a first line starting with a space has nothing to join
			// and is kept as is.
			if(line.startsWith(" ") && ret.size()>0) {
				final int index = ret.size()-1;
				ret.set(index, ret.get(index)+line.substring(1));				
			} else {
				ret.add(line);
			}
		}
		// The result uses "\n" as line separator.
		return JcUStringBuilder.buildFromIterable("\n", ret);
	}

}
