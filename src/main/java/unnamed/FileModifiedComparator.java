/*
 * Orders File objects newest first by lastModified; for example, times 2000 and 1000 give -1, so
 * the 2000 file sorts ahead, and equal times give 0.
 */
package unnamed;

import com.telnonor.activity.ChoosePicActivity;

import java.io.File;
import java.util.Comparator;

/**
 * 把搜索到的文件按时间先后排序，时间大的往前移
 * 
 */
public final class FileModifiedComparator implements Comparator<Object> {
	private FileModifiedComparator(ChoosePicActivity activity) {
	}

	public FileModifiedComparator(ChoosePicActivity activity, byte b) {
		this(activity);
	}

	@Override
	public final int compare(Object lhs, Object rhs) {
		long lhsModified = ((File) lhs).lastModified();
		long rhsModified = ((File) rhs).lastModified();
		if (lhsModified == rhsModified)
			return 0;
		return lhsModified < rhsModified ? 1
				: -1;
	}
}
