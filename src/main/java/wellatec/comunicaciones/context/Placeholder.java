/*
 * Builds placeholder values from database connection data rather than from the properties Spring
 * passes in. processProperties picks a host and path from host.properties, or falls back to
 * dbHostProd and "/home/". It then asks Conectividad, with the configured ymlconfig, for the
 * "comunicacion" and "comercial" connection data and hands a url and two username/password pairs
 * to the superclass for placeholder resolution. The same set is kept in prop for the getProperty
 * lookups used by Context, so those work only after processProperties has succeeded. Spring must
 * have applied ymlconfig and dbHostProd through their setters before that point.
 */
package wellatec.comunicaciones.context;

import java.util.Properties;

import org.springframework.beans.BeansException;
import org.springframework.beans.factory.BeanInitializationException;
import org.springframework.beans.factory.config.ConfigurableListableBeanFactory;
import org.springframework.beans.factory.config.PropertyPlaceholderConfigurer;

import wellatec.comunicaciones.objetos.DatosConexionBD;
import wellatec.comunicaciones.utilidades.Conectividad;
import wellatec.comunicaciones.utilidades.Utilidades;

public class Placeholder extends PropertyPlaceholderConfigurer {

    private String ymlconfig;
    private String dbHostProd;
    private String dbHostDesa;
    private String dbHostTest;
    private String dbHostScripts;

    private Properties prop;
    /**
     * Overwritten by processProperties, so a value given earlier through setHost does not survive
     * it.
     */
    private String host;
    private String path;

    /**
     * The incoming props are ignored; only the set built here reaches the superclass.
     */
    @Override
    protected void processProperties(ConfigurableListableBeanFactory beanFactoryToProcess, Properties props) throws BeansException {
        try {
            Properties hostProperties = Utilidades.leerProperties("host.properties");
            // A null result from reading the file leads to the same production defaults as a
            // failure.
            if (hostProperties != null) {
                host = hostProperties.getProperty("host");
                path = hostProperties.getProperty("path");
            } else {
                host = dbHostProd;
                path = "/home/";
            }
        } catch (Exception e) {
            host = dbHostProd;
            path = "/home/";
        }
        try {
            
            
            DatosConexionBD datosComunicacion = Conectividad.obtenerConexionBaseOracleWellatec(ymlconfig, "comunicacion", host, path);
            // Each lookup is followed by eliminarArchivoParameter on the same ymlconfig, so the
            // "comercial" lookup runs after the cleanup of the first.
            Conectividad.eliminarArchivoParameter(ymlconfig);
            DatosConexionBD datosComercial = Conectividad.obtenerConexionBaseOracleWellatec(ymlconfig, "comercial", host, path);
            Conectividad.eliminarArchivoParameter(ymlconfig);
            prop = new Properties();
            // Only the "comunicacion" URL is kept; the "comercial" data adds credentials but no
            // URL.
            prop.setProperty("url", datosComunicacion.getUrl());

            prop.setProperty("comunicacion.username", datosComunicacion.getUsuario());
            prop.setProperty("comunicacion.password", datosComunicacion.getPasswd());

            prop.setProperty("comercial.username", datosComercial.getUsuario());
            prop.setProperty("comercial.password", datosComercial.getPasswd());
            super.processProperties(beanFactoryToProcess, prop);

        } catch (Exception e) {
            System.err.println(e.getMessage());
            throw new BeanInitializationException(e.getMessage(), e);
        }
    }

    /**
     * Throws NullPointerException for a missing key or before prop has been built.
     */
    public String getProperty(String key) {
        return prop.get(key).toString();
    }

    /**
     * Falls back to defaultValue only when the key is missing; prop must still be built.
     */
    public String getProperty(String key, String defaultValue) {
        Object value = prop.get(key);
        return value != null ? value.toString() : defaultValue;
    }

    public String getYmlconfig() {
        return ymlconfig;
    }

    public void setYmlconfig(String ymlconfig) {
        this.ymlconfig = ymlconfig;
    }

    public String getDbHostProd() {
        return dbHostProd;
    }

    public void setDbHostProd(String dbHostProd) {
        this.dbHostProd = dbHostProd;
    }

    public String getDbHostDesa() {
        return dbHostDesa;
    }

    public void setDbHostDesa(String dbHostDesa) {
        this.dbHostDesa = dbHostDesa;
    }

    public String getDbHostTest() {
        return dbHostTest;
    }

    public void setDbHostTest(String dbHostTest) {
        this.dbHostTest = dbHostTest;
    }

    public String getDbHostScripts() {
        return dbHostScripts;
    }

    public void setDbHostScripts(String dbHostScripts) {
        this.dbHostScripts = dbHostScripts;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }
}
