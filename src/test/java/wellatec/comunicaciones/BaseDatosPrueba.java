package wellatec.comunicaciones;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import wellatec.comunicaciones.utilidades.Utilidades;

/**
 * Apoyo de las pruebas: archivo de parametros que apunta a una H2 en memoria (modo Oracle) creada
 * con stubs/db/schema.sql, las filas de prueba, consultas y la salida estandar capturada.
 */
public class BaseDatosPrueba {

    public static final String URL = "jdbc:h2:mem:prueba;MODE=Oracle;DB_CLOSE_DELAY=-1;INIT=RUNSCRIPT FROM 'stubs/db/schema.sql'";

    /** Una ejecucion que puede lanzar excepciones, como main. */
    public interface Ejecucion {
        void ejecutar() throws Exception;
    }

    /**
     * Escribe wellatec-comunicaciones.yml en la carpeta y carga las filas de prueba.
     */
    public static void preparar(Path carpeta) throws Exception {
        String datos = "{url: \"" + URL + "\", usuario: sa, passwd: ''}";
        Files.writeString(carpeta.resolve("wellatec-comunicaciones.yml"),
                "localhost:\n  comunicacion: " + datos + "\n  comercial: " + datos + "\n");
        try (Connection conn = DriverManager.getConnection(URL, "sa", "")) {
            conn.createStatement().execute("RUNSCRIPT FROM 'src/test/resources/datos-prueba.sql'");
        }
    }

    /**
     * Como preparar, y ademas escribe host.properties como lo hace main, para las pruebas que toman
     * los beans del contexto sin pasar por main.
     */
    public static void prepararConHost(Path carpeta) throws Exception {
        preparar(carpeta);
        Utilidades.escribirProperties("host.properties", new String[] {"host:localhost", "path:" + carpeta});
    }

    /**
     * La primera columna de cada fila de la consulta, como texto.
     */
    public static List<String> valores(String sql) throws Exception {
        List<String> valores = new ArrayList<>();
        try (Connection conn = DriverManager.getConnection(URL, "sa", "");
                ResultSet rs = conn.createStatement().executeQuery(sql)) {
            while (rs.next()) {
                valores.add(rs.getString(1));
            }
        }
        return valores;
    }

    /**
     * Una fila por comunicacion guardada, con las columnas dadas de sus cuatro registros: enlace dc,
     * documento d, comunicacion c y destinatario de.
     */
    public static List<String> registros(String columnas) throws Exception {
        return valores("select " + columnas + " from info_documento_comunicacion dc join info_documento d on d.id_documento = dc.documento_id"
                + " join info_comunicacion c on c.id_comunicacion = dc.comunicacion_id join info_destinatario de on de.comunicacion_id = c.id_comunicacion");
    }

    /**
     * Lo que la ejecucion imprime en la salida estandar (las lineas del SMSServer y el log).
     */
    public static String salidaDe(Ejecucion ejecucion) throws Exception {
        PrintStream original = System.out;
        ByteArrayOutputStream salida = new ByteArrayOutputStream();
        System.setOut(new PrintStream(salida, true, StandardCharsets.UTF_8));
        try {
            ejecucion.ejecutar();
        } finally {
            System.setOut(original);
        }
        return salida.toString(StandardCharsets.UTF_8);
    }
}
