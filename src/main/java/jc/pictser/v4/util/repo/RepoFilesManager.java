package jc.pictser.v4.util.repo;

import java.io.IOException;

import jc.pictser.v4.JcPicster4;
import jc.pictser.v4.files.PicFile;

/** Manages the files of the preview repository {@link JcPicster4#sPreviewRepository}. */
public final class RepoFilesManager {
	private RepoFilesManager() {}

	public static void checkSave() throws IOException {
		JcPicster4.sPreviewRepository.checkSave();
	}

	/** Previews are not stored in the repository, so there is no open access of pPicFile to end. */
	public static void cancelAccess(final PicFile pPicFile) throws IOException {}
}
