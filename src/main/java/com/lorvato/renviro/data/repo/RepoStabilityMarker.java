/*
 * Memberless class whose only content is a Compose stability annotation.
 */
package com.lorvato.renviro.data.repo;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class RepoStabilityMarker {
}
