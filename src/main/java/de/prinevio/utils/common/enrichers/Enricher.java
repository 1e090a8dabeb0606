/*
 * Declares an applicability check plus enrich operations for one object and for a list.
 */
package de.prinevio.utils.common.enrichers;

import java.util.List;

public interface Enricher<T> {
	public boolean applies(Object object);
	public T enrich(Object object);
	public List<T> enrich(List<T> objects);
}
