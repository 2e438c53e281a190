/*
 * Routes data binding lookups for this module and passes other modules' layouts to the two
 * dependency mappers. Its own tables are almost empty: no layout needs a tag, no layout name is
 * registered, and only binding id 0 has a name. Both getDataBinder overloads therefore end by
 * returning null.
 */
package com.example.rensaro;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Built empty in the static block, so get returns 0 for every layout id and requireTag is always
   * false.
   */
  private static final SparseIntArray requiresTagIds;

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Lists the base adapters mapper and the adapter library's mapper as the modules this mapper
    // delegates to.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an unregistered id; only id 0 maps to "_all".
    String tmpBrId = BrNames.brNameById.get(localId);
    return tmpBrId;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // check if need tag for this layoutId
    final boolean requireTag = requiresTagIds.get(layoutId) > 0;
    if (requireTag && view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, meaning no layout.
    if (tag == null) {
      return 0;
    }
    final Integer tmpVal = LayoutIds.idByLayoutName.get(tag);
    // The name map is empty, so every non-null tag also yields 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns before views[0] is read, so it cannot throw an index error.
    if(views == null || views.length == 0) {
      return null;
    }
    // check if need tag for this layoutId
    final boolean requireTag = requiresTagIds.get(layoutId) > 0;
    if (requireTag && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  static {
    requiresTagIds = new SparseIntArray(0);
  }

  private static class BrNames {
    final static SparseArray<String> brNameById;
    static {
      brNameById = new SparseArray<String>(1);
      brNameById.put(0, "_all");
    }
  }

  private static class LayoutIds {
    final static HashMap<String, Integer> idByLayoutName;
    static {
      idByLayoutName = new HashMap<String, Integer>(0);
    }
  }
}
