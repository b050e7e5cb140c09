/*
 * Command-line entry point that sends or receives SMS for one event. It points Log4j2 at a
 * classpath properties file, reads fourteen positional arguments, writes the host and path to a
 * properties file, and hands both to SMSServer. With send type "IN" it only receives SMS for the
 * company. For any other type it builds one message from a "mensajes" bundle template, gathers the
 * phone numbers of a client point or a technician, and passes both lists to CoreComunicacion. Any
 * exception raised after setHost is logged and rethrown.
 */
package wellatec.comunicaciones.main;

import java.net.URL;
import java.util.ArrayList;
import java.util.ResourceBundle;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.logging.log4j.core.LoggerContext;
import org.apache.logging.log4j.core.util.Loader;

import telco.smsserver.SMSServer;

import wellatec.comunicaciones.context.Context;
import wellatec.comunicaciones.core.CoreComunicacion;
import wellatec.comunicaciones.dataSourceDAOImpl.ComercialDataSourceDAOImpl;
import wellatec.comunicaciones.objetos.InfoPuntoFormaContacto;
import wellatec.comunicaciones.utilidades.Utilidades;

public class WellatecComunicaciones {
	private static final Logger logger = LogManager.getLogger(WellatecComunicaciones.class);
	/**
	 * Replaced wholesale by the DAO result in the client branch, so the initial empty list only
	 * stands until that call.
	 */
	private static ArrayList<InfoPuntoFormaContacto> contactoCliente = new ArrayList<InfoPuntoFormaContacto>();
	private static ArrayList<String> contactoTecnico = new ArrayList<String>();
	/**
	 * Raw list. The client branch adds one reformatted String per contact. The technician branch
	 * adds the whole contact list as a single element, so its element type depends on the branch.
	 */
	private static final ArrayList numerosEnvio = new ArrayList();
	/**
	 * Receives exactly one message per run, the one built by getMensajeFormateado.
	 */
	private static final ArrayList mensajeEnvio = new ArrayList();	
	/**
	 * Assigned only in the outbound branch, so it stays null after an "IN" run.
	 */
	public static CoreComunicacion coreComunicacion;
	
	public static void main(String[] args) throws Exception {
		// The logging configuration is replaced before the banner is logged, so every line below
		// goes to the appenders in that file.
		LoggerContext context = (LoggerContext)LogManager.getContext(false);
		URL url = Loader.getResource( "wellatec/comunicaciones/logger/log4j2.properties", ClassLoader.getSystemClassLoader());
		context.setConfigLocation( url.toURI() );
		logger.info("------------------------------------");
		logger.info("---- Envio/Recepcion SMS Wellatec ----");
		logger.info("------------------------------------");
		// Arguments are positional. Fewer than fourteen throws ArrayIndexOutOfBoundsException
		// here, before the try block, so the catch below never logs it.
		String puntoId = args[0];
		String personaId = args[1];
		String destinatario = args[2];
		String tipoEnvio = args[3];
		String tipoNotifica = args[4];
		String tipoEvento = args[5];
		String empresa = args[6];
		String host = args[7];
		String usuario = args[8];
		String casoId = args[9];
		String detalleId = args[10];
		String asignacionObs = args[11];
		String path = args[12];
		String seguimiento = args[13];
		// Entries use a "key:value" form, for example "host:" followed by the host argument. They
		// are written before SMSServer is configured.
		String[] keyValue = {"host:"+host, "path:"+path};
		Utilidades.escribirProperties("host.properties", keyValue);
		logger.info("PuntoId     : " + puntoId);
		logger.info("PersonaId   : " + personaId);
		logger.info("Destinatario: " + destinatario);
		logger.info("Tipo Envio  : " + tipoEnvio);
		logger.info("Tipo Notif  : " + tipoNotifica);
		logger.info("Tipo Evento : " + tipoEvento);
		logger.info("Empresa     : " + empresa);
		logger.info("Host        : " + host);
		logger.info("CasoId      : " + casoId);
		logger.info("DetalleId   : " + detalleId);
		logger.info("Usuario     : " + usuario);
		logger.info("Asignacion  : " + asignacionObs);
		logger.info("Path        : " + path);
		logger.info("Seguimiento : " + seguimiento);
		// This sits outside the try, so a failure here or in the properties write is not logged by
		// the catch.
		SMSServer.setHost(host, path);
		try {
			ComercialDataSourceDAOImpl comercial = Context.getBean("wellatecComercial", ComercialDataSourceDAOImpl.class);
			// The comparison ignores case. Any value other than "IN", including an empty one,
			// takes the sending branch.
			if(tipoEnvio.equalsIgnoreCase("IN")){
				SMSServer.recibirSMS(empresa);
			} else {
				// Any destinatario other than "CLI" in any case is treated as a technician.
				boolean esCliente = destinatario.equalsIgnoreCase("CLI");
				ResourceBundle rb = ResourceBundle.getBundle("mensajes");
				// An empty puntoId means no point was given, so the personaId argument is used
				// directly. Otherwise the person is looked up from the point.
				String personaIdPunto = !puntoId.equalsIgnoreCase("") ? comercial.getPersonaIdByPuntoId(puntoId) : personaId;
				String nombrePersona = comercial.getNombrePersonaById(personaIdPunto);
				if(puntoId.equalsIgnoreCase("")) puntoId = null;
				if(detalleId.equalsIgnoreCase("")) detalleId = null;
				// The template key is built by concatenation. For example, tipoEvento "A" and
				// destinatario "TEC" give "ACasoTEC". A key absent from the bundle makes getString
				// throw MissingResourceException.
				String mensaje = Utilidades.getMensajeFormateado(personaIdPunto, puntoId, casoId, asignacionObs, rb.getString(tipoEvento+"Caso"+destinatario), esCliente, comercial, empresa, tipoEvento, seguimiento);
				mensajeEnvio.add(mensaje);
				if(esCliente) {
					// puntoId may already be null here when the argument was empty.
					contactoCliente = comercial.getInfoPuntoFormaContactoList(Utilidades.getStringToArray(puntoId), tipoNotifica, empresa);
					for (InfoPuntoFormaContacto ptoContacto : contactoCliente) {
						numerosEnvio.add(Utilidades.cambiarFormatoNumCelularGSM(ptoContacto.getValor()));
					}
				} else {
					// Uses the raw personaId argument, not personaIdPunto resolved above.
					contactoTecnico = comercial.getPersonaFormaContacto(personaId, tipoNotifica);
					numerosEnvio.add(contactoTecnico);
				}
				//Enviar Mensajes...
				coreComunicacion = new CoreComunicacion(numerosEnvio, mensajeEnvio);
				coreComunicacion.generarComunicacion(puntoId, personaIdPunto, empresa, esCliente, tipoEvento, usuario, mensaje, tipoEnvio, casoId, detalleId, nombrePersona);
			}
			} catch (Exception e) {
			// The message is logged and the failure rethrown, so the process ends with an error.
			logger.error(e.getMessage());
			throw e;
		}
	}
}
