/*
 * Splits a list into consecutive sublists of at most a given size, keeping their order.
 */
package de.prinevio.utils.common.helpers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ListHelper {
	
	/**
	 * Consecutive parts of the list in its order, each holding at most maxPartSize items; none is
	 * empty, so an empty list gives no parts.
	 */
	public static <T> Collection<Collection<T>> divideInParts(List<T> list, int maxPartSize) {
		Collection<Collection<T>> parts = new ArrayList<Collection<T>>();
		for (int start = 0; start < list.size(); start += maxPartSize) {
			// Each part is a view of the list from start up to the next step or the end; for 5
			// items and size 2 this gives ranges [0,2), [2,4) and [4,5).
			parts.add(list.subList(start, Math.min(start + maxPartSize, list.size())));
		}
		return parts;
	}
	
}
