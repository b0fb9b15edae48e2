/*
 * Recursively collects entries below a directory using two predicate lists. Ignore predicates stop
 * a directory from being listed or descended into, and filter predicates keep an entry out of the
 * results. runSearchInDir lists a directory, adds the entries no filter matches, reports found and
 * scanned counts to listeners, then recurses into every subdirectory. The static helpers assemble
 * common predicate sets, and predicates and results persist on the instance across searches.
 */
package jc.lib.io.files.finder;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.function.Predicate;

import jc.lib.container.collection.list.array.JcFastArrayList;
import jc.lib.lang.JcUFile;
import jc.lib.lang.reflect.JcUClass;
import jc.lib.lang.variable.JcUArray;
import jc.lib.math.JcSpeedometer;
import jc.lib.observer.JcIObservable;
import jc.lib.observer.JcIProgressListener;

public class JcFileFinder2 implements JcIObservable<JcIProgressListener<?>> {

	public static final Predicate<File> FILTER_HIDDEN = (p) -> JcUFile.isHidden(p) || p.getName().startsWith(".");
	public static final Predicate<File> FILTER_TEMPORARY = (p) -> p.getName().startsWith("$");
	public static final Predicate<File> FILTER_DIRECTORIES = (p) -> p.isDirectory();
	public static final Predicate<File> FILTER_SVN = (p) -> (p.isDirectory() && p.getName().equals(".svn"));
	public static final Predicate<File> FILTER_GIT = (p) -> (p.isDirectory() && p.getName().equals(".git"));

	/** Ignoring or filtering any hidden files and files starting with $-sign. */
	public static JcFileFinder2 createFinderForActiveFiles(final boolean pIncludeDirectories) {
		// Hidden and $-prefixed entries are both dropped from the results and, when they are
		// directories, not searched. With pIncludeDirectories false, directories are still
		// searched but not returned.
		final JcFileFinder2 ret = new JcFileFinder2();
		ret.addIgnoreAndFilter(FILTER_HIDDEN);
		ret.addIgnoreAndFilter(FILTER_TEMPORARY);
		if (!pIncludeDirectories) {
			ret.addFilter(FILTER_DIRECTORIES);
		}
		return ret;
	}

	/**
	 * Meant as a filter, where true removes an entry. It returns false, so the entry is kept, for
	 * anything that is not a plain file and for files whose name ends with one of the extensions.
	 * Every other file returns true and is dropped. For example, with ".jpg", a.jpg gives false
	 * and stays, while a.txt gives true and is removed. Matching is a plain case-sensitive suffix
	 * test.
	 */
	public static Predicate<File> createFilter_onlyAcceptFileExtensions(final String... pOnlyIncludeFileExtensions) {
		return new Predicate<File>() {
			@Override
			public boolean test(final File p) {
				if (!p.isFile()) { return false; }
				for (final String ext : pOnlyIncludeFileExtensions) {
					if (p.getName().endsWith(ext)) { return false; }
				}
				return true;
			}
		};
	}

	public static File[] find(final File pInDir, final boolean pIncludeDirectories, final boolean pFilterHiddenAndTemporary, final JcIProgressListener<?> oListener,
			final String... oOnlyIncludeFileExtensions) {
		// Directories are searched whatever pIncludeDirectories says; the flag only decides
		// whether they appear in the returned array.
		final JcFileFinder2 ret = new JcFileFinder2();
		if (!pIncludeDirectories) {
			ret.addFilter(FILTER_DIRECTORIES);
		}
		if (pFilterHiddenAndTemporary) {
			ret.addIgnoreAndFilter(FILTER_HIDDEN);
			ret.addIgnoreAndFilter(FILTER_TEMPORARY);
		}
		// The extension filter is added only when JcUArray.hasValidEntry accepts the given array.
		if (JcUArray.hasValidEntry(oOnlyIncludeFileExtensions)) {
			ret.addFilter(createFilter_onlyAcceptFileExtensions(oOnlyIncludeFileExtensions));
		}
		ret.addListener(oListener);
		ret.runSearchInDir(pInDir);
		return ret.getFoundFiles();
	}

	public static void main(final String... args) throws IllegalArgumentException, IllegalAccessException {

		final File dir = new File("D:\\");

		testFilters(dir);

		final JcSpeedometer s = new JcSpeedometer(true);
		final File[] files = find(dir, false, true, (t, d, a, m, e) -> {
			System.out.println(t + "\t" + d + "\t" + a + "\t" + m + "\t" + e);
			return false;
		}, ".jar", ".jpg", ".jpeg");
		System.out.println("Time: " + s.getTimeDiffMs());
		System.out.println("Files: " + files.length);

		for (final File f : files) {
			System.out.println("\t" + f);
		}
	}

	private static void testFilters(final File pDir) throws IllegalArgumentException, IllegalAccessException {
		System.out.println("Hidden: " + pDir.isHidden());
		System.out.println("FN: " + pDir.getName());
		System.out.println("isDot: " + pDir.getName().startsWith("."));
		System.out.println("Roots:");
		for (final File r : File.listRoots()) {
			System.out.println("\t" + r + "\thidden: " + r.isHidden() + "\treally? " + JcUFile.isHidden(r));
		}

		// Tests every static Predicate field of this class on the directory through reflection.
		// f.get(null) works because the fields are static.
		final HashSet<Field> fields = JcUClass.getStaticFields(JcFileFinder2.class);
		for (final Field f : fields) {
			if (f.getType() != Predicate.class) {
				continue;
			}

			@SuppressWarnings("unchecked")
			final Predicate<File> pred = (Predicate<File>) f.get(null);
			System.out.println("\t" + f.getName() + " => " + pred.test(pDir));
		}
	}

	/**
	 * Gathers accepted entries across all runSearchInDir calls and is never cleared.
	 */
	private final JcFastArrayList<File> mDetectedFiles = new JcFastArrayList<>(2000, File.class);
	private final ArrayList<JcIProgressListener<?>> mListeners = new ArrayList<>();

	@Override
	public ArrayList<JcIProgressListener<?>> getListeners() { return mListeners; }

	private final ArrayList<Predicate<File>> mIgnorePredicate = new ArrayList<>();
	private final ArrayList<Predicate<File>> mFilterPredicate = new ArrayList<>();

	/**
	 * Counts every listed entry, filtered or not, across all directories, and goes to listeners as
	 * the second update value.
	 */
	private long mFilesScanned = 0;

	public void addIgnore(final Predicate<File> pPredicate) { mIgnorePredicate.add(pPredicate); }

	public void addFilter(final Predicate<File> pPredicate) { mFilterPredicate.add(pPredicate); }

	public void addIgnoreAndFilter(final Predicate<File> pPredicate) {
		addIgnore(pPredicate);
		addFilter(pPredicate);
	}

	public void runSearchInDir(final File pFile) {
		// Non-directories and ignored directories end the call before listing, so an ignore
		// predicate prunes a whole subtree. The start directory is checked too.
		if (!pFile.isDirectory()) { return; }
		if (canIgnore(pFile)) {
			return;
		}
		final File[] files = pFile.listFiles();
		if (files == null) { return; }
		for (final File file : files) {
			// Filters decide only whether an entry joins the results. A filtered directory is
			// still descended into below unless an ignore predicate also matches it.
			if (!canFilter(file)) {
				mDetectedFiles.addItem(file);
			}
		}
		mFilesScanned += files.length;
		// Sends one progress update per listed directory. For example, a first directory with 10
		// entries, 3 of them filtered, gives update_frequent(7, 10).
		notifyListeners(e -> e.update_frequent(mDetectedFiles.getItemCount(), mFilesScanned));
		// Recursion starts only after this directory's entries and progress are recorded, so a
		// directory's own entries come before those of its subdirectories.
		for (final File file : files) {
			if (file.isDirectory()) {
				runSearchInDir(file);
			}
		}
	}

	/**
	 * True as soon as any ignore predicate matches; with none registered, nothing is ignored, and
	 * canFilter below works the same way.
	 */
	private boolean canIgnore(final File pFile) {
		for (final Predicate<File> filter : mIgnorePredicate) {
			if (filter.test(pFile)) { return true; }
		}
		return false;
	}

	private boolean canFilter(final File pFile) {
		for (final Predicate<File> filter : mFilterPredicate) {
			if (filter.test(pFile)) { return true; }
		}
		return false;
	}

	public File[] getFoundFiles() {
		return mDetectedFiles.toArray();
	}

}
