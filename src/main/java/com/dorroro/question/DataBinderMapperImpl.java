/*
 * Resolves this module's layouts to their binding classes for the data binding runtime. A layout
 * resource id is first turned into a small local constant through INTERNAL_LAYOUT_ID_LOOKUP. The
 * root view's tag is then checked against the expected "layout/<name>_0" string before the
 * matching binding class is built. getLayoutId runs the same mapping the other way, from tag to
 * resource id, and convertBrIdToString turns property ids into names. collectDependencies hands
 * back the mappers of three other libraries so layouts outside this module can be resolved as
 * well.
 */
package com.dorroro.question;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorroro.question.databinding.HomeHeaderSearchLayoutBindingImpl;
import com.dorroro.question.databinding.IncludeEmptyLayoutBindingImpl;
import com.dorroro.question.databinding.IncludeErrorLayoutBindingImpl;
import com.dorroro.question.databinding.ItemInfoLeftTypeBindingImpl;
import com.dorroro.question.databinding.ItemInfoRightChildBindingImpl;
import com.dorroro.question.databinding.ItemInfoRightGroupBindingImpl;
import com.dorroro.question.databinding.ItemNewsBindingImpl;
import com.dorroro.question.databinding.VvItemBaseLoadMoreBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 is kept to
   * mean "not one of this module's layouts".
   */
  private static final int LAYOUT_HOMEHEADERSEARCHLAYOUT = 1;

  private static final int LAYOUT_INCLUDEEMPTYLAYOUT = 2;

  private static final int LAYOUT_INCLUDEERRORLAYOUT = 3;

  private static final int LAYOUT_ITEMINFOLEFTTYPE = 4;

  private static final int LAYOUT_ITEMINFORIGHTCHILD = 5;

  private static final int LAYOUT_ITEMINFORIGHTGROUP = 6;

  private static final int LAYOUT_ITEMNEWS = 7;

  private static final int LAYOUT_VVITEMBASELOADMORE = 8;

  /**
   * A capacity of 8 matches the eight layouts put in below; keys are R.layout ids and values are
   * the LAYOUT_* constants.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_header_search_layout, LAYOUT_HOMEHEADERSEARCHLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_empty_layout, LAYOUT_INCLUDEEMPTYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_error_layout, LAYOUT_INCLUDEERRORLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_info_left_type, LAYOUT_ITEMINFOLEFTTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_info_right_child, LAYOUT_ITEMINFORIGHTCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_info_right_group, LAYOUT_ITEMINFORIGHTGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_news, LAYOUT_ITEMNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vv_item_base_load_more, LAYOUT_VVITEMBASELOADMORE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId yields 0 here, skips the whole block and ends in the null return below.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read before the switch, so a known layout whose root has no tag fails with
      // RuntimeException rather than with the per-layout message.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_HOMEHEADERSEARCHLAYOUT: {
          // Only the _0 tag is accepted; any other value for this layout, such as another layout's
          // tag, throws IllegalArgumentException naming the received tag. Each case below follows
          // the same pattern.
          if("layout/home_header_search_layout_0".equals(tag)) {
            return new HomeHeaderSearchLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_header_search_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEEMPTYLAYOUT: {
          if("layout/include_empty_layout_0".equals(tag)) {
            return new IncludeEmptyLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_empty_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEERRORLAYOUT: {
          if("layout/include_error_layout_0".equals(tag)) {
            return new IncludeErrorLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_error_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINFOLEFTTYPE: {
          if("layout/item_info_left_type_0".equals(tag)) {
            return new ItemInfoLeftTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_info_left_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINFORIGHTCHILD: {
          if("layout/item_info_right_child_0".equals(tag)) {
            return new ItemInfoRightChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_info_right_child is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINFORIGHTGROUP: {
          if("layout/item_info_right_group_0".equals(tag)) {
            return new ItemInfoRightGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_info_right_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWS: {
          if("layout/item_news_0".equals(tag)) {
            return new ItemNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_news is invalid. Received: " + tag);
        }
        case  LAYOUT_VVITEMBASELOADMORE: {
          if("layout/vv_item_base_load_more_0".equals(tag)) {
            return new VvItemBaseLoadMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vv_item_base_load_more is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // For any layoutId this overload returns null; a known layout only adds the tag check on the
    // first view, which throws when that tag is null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0. For example, "layout/item_news_0" gives
    // R.layout.item_news, which getDataBinder would then map to LAYOUT_ITEMNEWS.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id not put in InnerBrLookup, so 0 gives "_all", 1 gives
    // "module" and 2 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list is built on each call; its capacity of 3 equals the number of mappers added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.ixvovex.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * This nested holder's map is filled only when the class is first used, which happens on the
   * first convertBrIdToString call.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "module");
    }
  }

  /**
   * This is the reverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by tag string. Each key must equal the
   * string its layout's case compares in getDataBinder, or getLayoutId and getDataBinder would
   * disagree.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/home_header_search_layout_0", com.dorroro.question.R.layout.home_header_search_layout);
      sKeys.put("layout/include_empty_layout_0", com.dorroro.question.R.layout.include_empty_layout);
      sKeys.put("layout/include_error_layout_0", com.dorroro.question.R.layout.include_error_layout);
      sKeys.put("layout/item_info_left_type_0", com.dorroro.question.R.layout.item_info_left_type);
      sKeys.put("layout/item_info_right_child_0", com.dorroro.question.R.layout.item_info_right_child);
      sKeys.put("layout/item_info_right_group_0", com.dorroro.question.R.layout.item_info_right_group);
      sKeys.put("layout/item_news_0", com.dorroro.question.R.layout.item_news);
      sKeys.put("layout/vv_item_base_load_more_0", com.dorroro.question.R.layout.vv_item_base_load_more);
    }
  }
}
