package e.b.a.a;

import com.android.tools.r8.GeneratedOutlineSupport;

/**
 * R8's outline class under the second name its callers use.
 */
public class a extends GeneratedOutlineSupport {
}
