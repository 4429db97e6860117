/*
 * Narrows a FieldSelection by dropping every field whose name starts with any configured excluded
 * prefix, and stores the remaining fields in selectedFields in their original order.
 */
package GalviVia;

import java.util.ArrayList;
import java.util.List;

public class PrefixFilter
  implements FieldFilter
{
  private String[] excludedPrefixes = null;

  public void setExcludedPrefixes(String[] excludedPrefixes)
  {
    this.excludedPrefixes = excludedPrefixes;
  }

  @Override
  public void apply(FieldSelection authenticNames)
    throws Exception
  {
    // With no prefixes set, selectedFields is left as it was rather than reset to all fields.
    if (excludedPrefixes == null) {
      return;
    }

    List filteredNames = new ArrayList();
    String[] prefixes = excludedPrefixes;

    FieldInfo[] candidates = authenticNames.fields;
    for (FieldInfo authenticName : candidates)
    {
      boolean needed = true;

      String[] currentPrefixes = prefixes;
      for (String prefix : currentPrefixes)
      {
        // Matching is case-sensitive startsWith: with prefixes {"tmp_"}, tmp_id is dropped while
        // id_tmp and TMP_x are kept.
        if (!authenticName.getName().startsWith(prefix)) {
          continue;
        }
        needed = false;
        break;
      }

      if (needed) {
        filteredNames.add(authenticName);
      }
    }

    authenticNames.selectedFields = ((FieldInfo[])filteredNames.toArray(new FieldInfo[0]));
  }
}
