// Stands in for the support library's nullness annotation 'y': a marker with no effect.
package android.support.annotation;

public @interface y {
}
