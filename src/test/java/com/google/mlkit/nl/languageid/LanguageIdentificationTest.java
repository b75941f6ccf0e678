/*
 * Runs ML Kit language identification on one English and one Spanish sentence and expects the
 * first language in the result to be tagged en and es respectively.
 */
package com.google.mlkit.nl.languageid;

import static com.google.mlkit.MainLooperTasks.await;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LanguageIdentificationTest {

    private static String bestLanguage(String text) throws InterruptedException {
        // await idles the main looper until the task completes; get(0) takes the first identified
        // language and throws if the list is empty.
        List<IdentifiedLanguage> languages = await(LanguageIdentification.getClient().identifyLanguage(text)).getResult();
        return languages.get(0).getLanguageTag();
    }

    @Test
    public void identifiesEnglish() throws InterruptedException {
        assertEquals("en", bestLanguage("The weather is nice today, so we are going for a walk in the park."));
    }

    @Test
    public void identifiesSpanish() throws InterruptedException {
        assertEquals("es", bestLanguage("Hoy hace buen tiempo, así que vamos a dar un paseo por el parque."));
    }
}
