/*
 * Keeps one Spring application context, built on first use from an XML file on the classpath and
 * shared through a static field, and offers static lookups of beans and of properties held by the
 * "ymlprops" Placeholder bean. Both getBean overloads check and fill the same field, so whichever
 * runs first builds the context. A shared reader on standard input, a lenient integer parse and a
 * process exit complete the helpers.
 */
package wellatec.comunicaciones.context;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

public class Context {
    static Logger logger = LogManager.getLogger(Context.class);
    private static ApplicationContext ctx = null;
    private static BufferedReader br = null;

    /**
     * Builds the context from applicationContextWellatecComunicaciones.xml on the first call and
     * reuses it afterwards. On a BeansException it logs and returns null, so callers must check
     * for null.
     */
    public static <T> T getBean(String nameBean, Class<T> type) {
        try {
            if (ctx == null) {
                ctx = new ClassPathXmlApplicationContext("applicationContextWellatecComunicaciones.xml");
            }
            return ctx.getBean(nameBean, type);
        } catch (BeansException e) {
            logger.error("Error en creacion del contexto de Spring Framework " + e);
            return null;
        }
    }

    /**
     * Untyped lookup with the same lazy build; it logs only the exception's cause and returns null
     * on any BeansException.
     */
    public static Object getBean(String nameBean) {
        try {
            if (ctx == null) {
                ctx = new ClassPathXmlApplicationContext("applicationContextWellatecComunicaciones.xml");
            }
            return ctx.getBean(nameBean);
        } catch (BeansException e) {
            logger.error("Error en creacion del contexto de Spring Framework" + e.getCause());
            return null;
        }
    }

    public static String getProperty(String key) {
        // Throws NullPointerException when the bean lookup returns null or, through
        // Placeholder.getProperty, when the key is absent.
        return getBean("ymlprops", Placeholder.class).getProperty(key);
    }

    public static String getProperty(String key, String defaultValue) {
        return getBean("ymlprops", Placeholder.class).getProperty(key, defaultValue);
    }

    /**
     * The reader is created on the first call and handed back to every later caller.
     */
    static BufferedReader getReader() {
        if (br == null) {
            InputStreamReader isr = new InputStreamReader(System.in);
            br = new BufferedReader(isr);
        }
        return br;
    }

    /**
     * Returns 0 for null or non-numeric input, so "abc" and "0" both give 0, while "42" gives 42.
     */
    public static int parseInt(String str) {
        try {
            return Integer.parseInt(str);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static void salir() {
        System.exit(0);
    }
}
