/*
 * Lookup from a query string to the matching entries, returned as a list.
 */
package dev.rallatia.effortless.api.platform;

import java.util.List;

public interface SearchTree<T> {

    List<T> search(String query);

}
