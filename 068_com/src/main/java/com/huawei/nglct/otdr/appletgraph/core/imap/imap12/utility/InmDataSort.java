/*
 * Sorts Vectors in place, either plain elements or table rows that are themselves Vectors compared
 * on column nCol. All routines order through the same null-aware comparison, which negates its
 * result only for SORT_STATE_DESCEND, so SORT_STATE_NONE sorts like ascending. The quick and
 * selection sorts move elements with swap, while sortTable uses Collections.sort, which keeps
 * equal rows in their order. insertToSortedVector needs a list already sorted with the same
 * sortState.
 */
package com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility;

import java.util.Collections;
import java.util.Comparator;
import java.util.Vector;

public class InmDataSort {
	public static final byte SORT_STATE_NONE = 0;
	public static final byte SORT_STATE_ASCEND = 1;
	public static final byte SORT_STATE_DESCEND = -1;

	public InmDataSort() {
	}

	/**
	 * Bounds are inclusive, so a whole table is sorted by passing 0 and size() - 1.
	 */
	public static void quickSortTableData(
			java.util.Vector dataVector,
			int low,
			int high,
			int nCol,
			int sortState) {
		if (low >= high) {
			return;
		}

		// The row at low is the pivot. j ends at the last row that sorts before it, and rows that
		// sort equal to it or after it stay to the right of j.
		int j = low;
		for (int i = low + 1; i <= high; i++) {
			if (comp(dataVector, low, i, nCol, sortState) > 0) {
				j++;
				swap(dataVector, j, i);
			}
		}
		// Places the pivot at j; the two recursions below then cover j + 1 to high and low to j -
		// 1, leaving the pivot where it is.
		swap(dataVector, low, j);
		j++;
		quickSortTableData(dataVector, j, high, nCol, sortState);
		j--;
		quickSortTableData(dataVector, low, j - 1, nCol, sortState);
	}

	public static void selectSortTableData(
			java.util.Vector dataVector,
			int nCol,
			int sortState) {
		for (int i = 0; i < dataVector.size() - 1; i++) {
			// Each pass picks the first smallest remaining row under sortState and swaps it to i,
			// so equal rows may change order.
			int k = i;
			for (int j = i + 1; j < dataVector.size(); j++) {
				if (comp(dataVector, k, j, nCol, sortState) > 0) {
					k = j;
				}
			}
			if (k != i) {
				swap(dataVector, k, i);
			}
		}
	}

	public static void selectSortVector(
			java.util.Vector dataVector,
			int sortState) {
		// The same pass as above, over the elements themselves rather than one column.
		for (int i = 0; i < dataVector.size() - 1; i++) {
			int k = i;
			for (int j = i + 1; j < dataVector.size(); j++) {
				if (comp(dataVector, k, j, sortState) > 0) {
					k = j;
				}
			}
			if (k != i) {
				swap(dataVector, k, i);
			}
		}
	}

	public static void selectSortVector(java.util.Vector dataVector) {
		selectSortVector(dataVector, SORT_STATE_ASCEND);
	}

	public static void insertToSortedVector(
			java.util.Vector list,
			Object anObject,
			int sortState) {
		if (list.size() == 0) {
			list.addElement(anObject);
			return;
		}

		int left = 0;
		int right = list.size() - 1;
		int mid = (left + right) / 2;

		// Binary search, ended early by an equal element. Inserting 1 into ascending [3, 5]: mid
		// is 0, right becomes -1, and (0 + -1) / 2 truncates to 0, so mid stays a valid index.
		while (left < right) {
			int cc = comp(anObject, list.elementAt(mid), sortState);
			if (cc == 0) {
				break;
			} else if (cc < 0) {
				right = mid - 1;
			} else {
				left = mid + 1;
			}

			mid = (left + right) / 2;
		}

		// The last comparison picks the side. Inserting 4 into [1, 3, 5] ends at mid 2, which
		// holds 5, so 4 goes in at index 2. A new element equal to the one at mid goes before it.
		int cc = comp(anObject, list.elementAt(mid), sortState);
		if (cc > 0) {
			if (mid < list.size() - 1) {
				list.insertElementAt(anObject, mid + 1);
			} else { //mid == list.size()-1
				list.addElement(anObject);
			}
		} else { //<=0
			list.insertElementAt(anObject, mid);
		}

	}

	public static void insertToSortedVector(Vector list, Object anObject) {
		insertToSortedVector(list, anObject, SORT_STATE_ASCEND);
	}

	static int comp(
			java.util.Vector list,
			int i,
			int j,
			int sortState) {
		Object c1 = list.elementAt(i);
		Object c2 = list.elementAt(j);
		return comp(c1, c2, sortState);
	}

	static int comp(Object c1, Object c2, int sortState) {
		int cc = 0;

		// A null c1 compares as smaller than a non-null c2, and two nulls compare as equal. Nulls
		// therefore come first in ascending order and last in descending order.
		if (c1 == null) {
			cc = (c2 == null) ? 0 : -1;
		} else if (c2 == null) {
			cc = 1;
		} else if (c1 instanceof Comparable && c2 instanceof Comparable) {
			cc = ((Comparable) c1).compareTo(c2);
		} else if (c1 instanceof Comparator && c2 instanceof Comparator) {
			// Two Comparators are ordered by c1 comparing the pair, itself included.
			cc = ((Comparator) c1).compare(c1, c2);
		} else {
			cc = c1.toString().compareTo(c2.toString());
		}

		if (sortState == SORT_STATE_DESCEND) {
			cc = -cc;
		}
		return cc;
	}

	public static int comp(Vector v, int i, int j, int nCol, int sortState) {
		Vector rowData1 = (Vector) v.elementAt(i);
		Vector rowData2 = (Vector) v.elementAt(j);
		Object c1 = rowData1.elementAt(nCol);
		Object c2 = rowData2.elementAt(nCol);
		return comp(c1, c2, sortState);
	}

	public static void sortTable(final Vector dataVector, final int nCol, final int sortState) {
		java.util.Collections.sort(dataVector, new Comparator() {
				public int compare(Object object1, Object object2) {
					java.util.Vector rowData1 = (Vector) object1;
					java.util.Vector rowData2 = (Vector) object2;
					Object c1 = rowData1.elementAt(nCol);
					Object c2 = rowData2.elementAt(nCol);
					return comp(c1, c2, sortState);
				}
			});
	}

	public static void swap(java.util.Vector v, int i, int j) {
		if (i == j) {
			return;
		}

		Object o = (Object) v.elementAt(i);

		v.setElementAt(v.elementAt(j), i);
		v.setElementAt(o, j);
	}
}
