/*
 * Builder that takes the Fragment and returns this FragmentComponent type instead of the library
 * type.
 */
package app.di;

import androidx.fragment.app.Fragment;

public interface FragmentComponentBuilder
    extends dagger.hilt.android.internal.builders.FragmentComponentBuilder {
  @Override
  FragmentComponentBuilder fragment(Fragment fragment);

  @Override
  FragmentComponent build();
}
