/*
 * Holds one compile-time integer constant naming a dimension resource.
 */
package android.support.v7.recyclerview;

public final class R$dimen
{
  /**
   * Constant value is inlined into any class compiled against it.
   */
  public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165279;
}
