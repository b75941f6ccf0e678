/* Stand-in for ML Kit's LanguageIdentifier, as this app calls it: identifyLanguage gives the possible languages, best first. */
package com.google.mlkit.nl.languageid;

import com.google.android.gms.tasks.Task;

import java.util.List;

public interface LanguageIdentifier {

    Task<List<IdentifiedLanguage>> identifyLanguage(String text);
}
