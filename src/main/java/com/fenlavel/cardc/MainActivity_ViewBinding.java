/*
 * Binds MainActivity's radio group, its tab buttons, the fragment container and one further view
 * to its fields by id, and clears them all again in unbind. The one-argument constructor searches
 * the activity window's decor view, so it must run after the content view is set. Each typed
 * lookup fails with a message naming the field when the id is missing or has another view type.
 */
package com.fenlavel.cardc;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.radiogroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radiogroup'", RadioGroup.class);
    target.fragment = Utils.findRequiredViewAsType(source, R.id.fragment, "field 'fragment'", FrameLayout.class);
    target.rb1 = Utils.findRequiredViewAsType(source, R.id.rb1, "field 'rb1'", RadioButton.class);
    target.rb2 = Utils.findRequiredViewAsType(source, R.id.rb2, "field 'rb2'", RadioButton.class);
    target.rb4 = Utils.findRequiredViewAsType(source, R.id.rb4, "field 'rb4'", RadioButton.class);
    target.rb3 = Utils.findRequiredViewAsType(source, R.id.rb3, "field 'rb3'", RadioButton.class);
    target.rbCRM = Utils.findRequiredViewAsType(source, R.id.rbCRM, "field 'rbCRM'", RadioButton.class);
    // Bound as a plain View, so only its presence is checked, not its type.
    target.csdcsdcs = Utils.findRequiredView(source, R.id.csdcsdcs, "field 'csdcsdcs'");
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // unbind may run only once per binding: target is nulled below, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radiogroup = null;
    target.fragment = null;
    target.rb1 = null;
    target.rb2 = null;
    target.rb4 = null;
    target.rb3 = null;
    target.rbCRM = null;
    target.csdcsdcs = null;
  }
}
