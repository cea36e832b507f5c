/*
 * Handles the version-check response for an UpdateChecker: it stores the result on the checker,
 * tells the about view when no update is needed, and opens the update dialog, forced when
 * needupdate is 2. On failure, the error message goes to the about view, if one is set.
 */
package unnamed;

import cn.com.wo.http.result.BaseResult;
import cn.com.wo.http.result.VersionResult;

import com.telnonor.application.WoFansApplication;

final class UpdateCallback implements RequestCallback2 {
	private UpdateChecker checker;

	UpdateCallback(UpdateChecker updateChecker) {
		checker = updateChecker;
	}

	@Override
	public final void onStart() {

	}

	@Override
	public final void onSuccess(BaseResult result) {
		checker.versionResult = (VersionResult) result;
		if (checker.versionResult != null) {
			// A needupdate of zero or less stops here; with no about view set, this case and a
			// null result show nothing.
			if (checker.versionResult.getNeedupdate() <= 0) {
				if (checker.aboutView != null) {
					checker.aboutView.showLatestVersion();
				}
				return;
			}
			// A blank download URL shows nothing, even when an update is flagged.
			if (!StringUtils.isBlank(checker.versionResult.getDownloadurl())) {
				switch (checker.versionResult.getNeedupdate()) {
				case 0:
					if (checker.aboutView != null) {
						checker.aboutView.showLatestVersion();
					}
					break;
				// Value 1 opens a non-forced dialog and value 2 a forced one; other positive
				// values show nothing.
				case 1:
					UploadRecordStore.getInstance(WoFansApplication.getInstance())
							.isRecorded("upload",
									checker.versionResult.getUpdateversion());
					checker.showUpdateDialog(false);
					break;
				case 2:
					checker.showUpdateDialog(true);
					break;
				}
			}
		} else if (checker.aboutView != null) {
			checker.aboutView.showLatestVersion();
			return;
		}
	}

	@Override
	public final void onFailure(String errorCode, String errorMsg) {
		if (checker.aboutView != null) {
			checker.aboutView.showMessage(errorMsg);
		}
	}

	@Override
	public final void onFinish() {

	}

}
