// Stands in for afinal's net.tsz.afinal.annotation.view.ViewInject: the view id FinalActivity injects into
// a field, and the name of the activity's method that its clicks call.
package net.tsz.afinal.annotation.view;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ViewInject {
	int id();

	String click() default "";
}
