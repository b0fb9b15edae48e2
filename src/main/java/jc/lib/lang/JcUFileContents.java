/*
 * Groups static checks on file contents; its only method, isTextFile, is deprecated.
 */
package jc.lib.lang;

import java.io.File;

public class JcUFileContents {

	/**			  NOT IMPLEMENTED YET!  */
	@Deprecated
	public static boolean isTextFile(File pFile) {
		if (pFile != null && pFile.exists()) {
			return false;
		}

		return false;

	}

}
