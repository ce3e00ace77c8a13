// Stand-in for the camera library's holder of the application context.
package f.e.a.f.b;

import android.content.Context;

public class a {
    public static Context a;
}
