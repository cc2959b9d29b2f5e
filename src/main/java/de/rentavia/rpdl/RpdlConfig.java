/*
 * Holds settings shared across the program: a date format with the pattern dd.MM.yyyy and the
 * current locale. The instance is created lazily by getConfig, and setLocale also passes the
 * locale on to LString.
 */
package de.rentavia.rpdl;

import de.rentavia.util.LString;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class RpdlConfig
{
    private static RpdlConfig cfg = null;

    /**
     * Gibt die gemeinsame Konfiguration zurück und legt sie beim
     * ersten Aufruf an.
     * @return die Konfiguration
     */
    public static RpdlConfig getConfig() {
        if (cfg == null) {
            cfg = new RpdlConfig();
        }
        return cfg;
    }

    private DateFormat df = new SimpleDateFormat("dd.MM.yyyy");

    public final DateFormat getDateFormat()
    {
        return df;
    }

    private Locale currentLocale = Locale.getDefault();

    public final Locale getLocale()
    {
        return currentLocale;
    }

    public final void setLocale(Locale locale)
    {
        currentLocale = locale;
        // Keeps LString on the same locale as this config.
        LString.setLocale(locale);
    }
}
