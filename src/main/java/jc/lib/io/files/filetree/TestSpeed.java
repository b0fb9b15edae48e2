/*
 * Times four ways to count entries under one directory: recursive File.listFiles, recursive
 * File.list with string paths, Files.walkFileTree with a visitor, and recursive Files.list. For
 * each method it resets the JcSpeedometer, runs the method, prints the count and then the elapsed
 * time, and the whole set runs twice. Each method counts non-directory entries only.
 */
package jc.lib.io.files.filetree;

import java.io.File;
import java.io.IOException;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.List;
import java.util.stream.Collectors;

import jc.lib.lang.variable.wrapper.JcWrapper_long;
import jc.lib.math.JcSpeedometer;

/**
 * Compares the speed of several ways to count the files of a directory tree.
 */
class TestSpeed {

	public static void main(final String... args) throws IOException {
		final String dir = "D:\\apps-jc";
		final JcSpeedometer s = new JcSpeedometer(true);

		for (int i = 0; i < 2; i++) {
			System.out.println(" = = = RUN " + (i + 1) + " =========================================");

			s.reset();
			runFileTest("D:\\apps-jc");
			s.printTimeMS();
			System.out.println();

			s.reset();
			runFileStringTest("D:\\apps-jc");
			s.printTimeMS();
			System.out.println();

			s.reset();
			runNioTest("D:\\apps-jc");
			s.printTimeMS();
			System.out.println();

			s.reset();
			runNioTestStrings("D:\\apps-jc");
			s.printTimeMS();
			System.out.println();
		}

		System.out.println("All done.");
	}

	private static void runFileTest(final String pDirName) {
		final File root = new File(pDirName);
		final int count = scanFiles(root);
		System.out.println("TestSpeed.scanFiles() => " + count + " files.");
	}

	private static int scanFiles(final File pDir) {
		int counter = 0;
		// Expects pDir to be a readable directory, since listFiles gives null otherwise and there
		// is nothing to iterate.
		for (final File file : pDir.listFiles()) {
			final boolean isDir = file.isDirectory();
			if (isDir) {
				counter += scanFiles(file);
			} else {
				counter += 1;
			}
		}
		return counter;
	}

	private static void runFileStringTest(final String pDirName) {
		final int count = scanFilesStrings(pDirName);
		System.out.println("TestSpeed.runFileStringTest() => " + count + " files.");
	}

	private static int scanFilesStrings(final String pDirName) {
		int counter = 0;
		for (final String fileName : new File(pDirName).list()) {
			// Child paths are joined with a backslash, which gives Windows-style paths. Each entry
			// needs its own isDirectory lookup because File.list returns only names.
			final boolean isDir = Files.isDirectory(Paths.get(pDirName + "\\" + fileName));
			if (isDir) {
				counter += scanFilesStrings(pDirName + "\\" + fileName);
			} else {
				counter++;
			}
		}
		return counter;
	}

	private static void runNioTest(final String pDir) throws IOException {
		// A mutable long wrapper is needed because the anonymous visitor can capture only
		// effectively final locals.
		final JcWrapper_long counter = new JcWrapper_long();
		// walkFileTree calls visitFile for non-directory entries; directories go through the pre-
		// and post-visit callbacks. This keeps the count in line with the other three methods, and
		// CONTINUE keeps the walk going.
		Files.walkFileTree(Paths.get(pDir), new SimpleFileVisitor<Path>() {
			@Override
			public FileVisitResult visitFile(final Path file, final BasicFileAttributes attrs) {
				counter.inc();
				return FileVisitResult.CONTINUE;
			}
		});
		System.out.println("TestSpeed.runNioTest() => " + counter.getValue() + " files.");
	}

	private static void runNioTestStrings(final String pDirName) throws IOException {
		final Path root = Paths.get(pDirName);
		final int count = scanFilesNioStrings(root);
		System.out.println("TestSpeed.runNioTestStrings() => " + count + " files.");
	}

	private static int scanFilesNioStrings(final Path pDir) throws IOException {
		int counter = 0;
		// The stream is collected into a list first, so this directory's listing is complete
		// before any recursion starts.
		final List<Path> x = Files.list(pDir).collect(Collectors.toList());
		for (final Path path : x) {
			final boolean isDir = Files.isDirectory(path);
			if (isDir) {
				counter += scanFilesNioStrings(path);
			} else {
				counter++;
			}
		}
		return counter;
	}
}
