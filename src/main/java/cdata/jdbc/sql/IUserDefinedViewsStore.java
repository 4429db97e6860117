/*
 * Declares a list of view names and a lookup of one view's string by name.
 */
package cdata.jdbc.sql;

import java.util.List;

public interface IUserDefinedViewsStore {
  List<String> listViews();

  String getView(String viewName);
}
