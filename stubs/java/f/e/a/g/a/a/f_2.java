// Stand-in for the camera library's focus-done callback.
package f.e.a.g.a.a;

public interface f_2 {
    void a();
}
