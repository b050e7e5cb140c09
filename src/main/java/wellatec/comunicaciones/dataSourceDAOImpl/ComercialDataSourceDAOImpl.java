/*
 * Reads contact data and identifiers from the commercial database through one injected DataSource,
 * opening a fresh connection for each query and closing it in a finally block. The main path takes
 * a list of point ids and splits it into comma-separated blocks. Each block goes to a
 * company-specific query for SMS or non-SMS contact forms, and the rows are merged into one list.
 * The other methods are single-parameter lookups that return the last matching row's value, or an
 * empty string when nothing matches. Any SQLException is logged and rethrown as a
 * RuntimeException.
 */
package wellatec.comunicaciones.dataSourceDAOImpl;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.sql.DataSource;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import wellatec.comunicaciones.dataSourceDAO.ComercialDataSourceDAO;
import wellatec.comunicaciones.objetos.InfoPuntoFormaContacto;
import wellatec.comunicaciones.utilidades.Utilidades;

/**
 * Clase para acceder a la información de WELLATEC+ en componente de COMERCIAL
 */

public class ComercialDataSourceDAOImpl implements ComercialDataSourceDAO{

	static Logger logger = LogManager.getLogger(ComercialDataSourceDAOImpl.class);
	
	/**
	 * Every method gets its connection from this source, so the setter must run before any query
	 * method is called.
	 */
	private DataSource dataSourceComercial;
	
	public void setDataSourceComercial(DataSource dataSourceComercial) {
		this.dataSourceComercial = dataSourceComercial;
	}

	@Override
	public ArrayList<InfoPuntoFormaContacto> getInfoPuntoFormaContactoList(ArrayList<Integer> puntosIds, String tipoEnvio, String strEmpresa) {
		
		ArrayList<InfoPuntoFormaContacto> infoPtoList = new ArrayList<InfoPuntoFormaContacto> ();
		
			// An empty id list returns null, not an empty list, so callers must check for null.
			if (!puntosIds.isEmpty()) {
				//Los puntos se consultan en bloques de hasta "limite" ids
				int limite = 500;
				// Counts the ids already placed in the current block on the chunked path, and is
				// reset to zero after each block is sent.
				int envio = 0;
				int i = 0;
				String ids = "";
				
				for (i = 0 ; i < puntosIds.size(); i++) {
					// With fewer than limite ids, everything goes out in one query. For example,
					// [7,8,9] builds "7,8,9", queries it on the last element and clears ids, so
					// the trailing-block step below is skipped.
					if (limite > puntosIds.size()) {
						if (i < puntosIds.size()-1) {
							ids += puntosIds.get(i)+","; 
						} else {
							ids += puntosIds.get(i);
							infoPtoList.addAll(getFormasContacto(ids, tipoEnvio, strEmpresa));
							ids = "";
						}
					} else {
						
						if (envio < limite) {
							ids += puntosIds.get(i)+","; 
						} else {
							ids += puntosIds.get(i);
							envio = 0;
							infoPtoList.addAll(getFormasContacto(ids, tipoEnvio, strEmpresa));
							ids = "";
						}
						
						envio ++;
						
					}
				}
				
				//Ultimo bloque incompleto, termina en ","
				if (!ids.isEmpty()) {
					// The block left after the loop still ends in a comma, which is stripped
					// before the query. With exactly 500 ids, all of them land here, because the
					// loop never reaches envio == limite.
					infoPtoList.addAll(getFormasContacto(ids.substring(0, ids.length()-1), tipoEnvio, strEmpresa));
				}
				
				// The merged rows from every block are passed to Utilidades.eliminarRepetidos, and
				// its result is returned.
				return Utilidades.eliminarRepetidos(infoPtoList);
				
			} else {
				logger.info("No existen puntos a consultar");
				return null;
		  } 

	}
	
	/**
	 * Runs one query for a comma-separated id string and maps each row to an
	 * InfoPuntoFormaContacto. The SQL depends on strEmpresa: "18" builds the statement by
	 * concatenation, and "10" validates the ids and binds the remaining values as parameters.
	 */
	private ArrayList<InfoPuntoFormaContacto> getFormasContacto(String ids, String tipoEnvio, String strEmpresa) {
		
		ArrayList<InfoPuntoFormaContacto> infoPtoFCList = new ArrayList<InfoPuntoFormaContacto> ();
		
		String sqlPto="";
		String sqlPersona="";
		String sqlUnion="";
		String strPermiteConsulta = "S";

		Connection conn = null;

		// For company "18", contacts come from the point's own forms plus the forms of the person
		// behind the point's role, joined with UNION.
		if(strEmpresa.equals("18"))
		{
			if (tipoEnvio.equalsIgnoreCase("SMS")) {
				sqlPto = "select punto_id, forma_contacto_id , valor , id_punto_forma_contacto from info_punto_forma_contacto where punto_id in ("
						+ ids
						+ ") and forma_contacto_id in (1,25,26,27) and estado = 'Activo'";
	
			} else {
				sqlPto = "select punto_id, forma_contacto_id , valor , id_punto_forma_contacto from info_punto_forma_contacto where punto_id in ("
						+ ids + ") and forma_contacto_id = 5 and estado = 'Activo'";
	
			}
	
			// Holds the same forma_contacto_id list as sqlPto, so both halves of the UNION filter
			// on identical contact types.
			String in = "";
	
			if (tipoEnvio.equalsIgnoreCase("SMS")) {
				in = "(1,25,26,27)";
			} else {
				in = "(5)";
			}
	
			sqlPersona = "select a.id_punto, b.forma_contacto_id , b.valor  , b.id_persona_forma_contacto \n" +
						 "from\n" +
						 "info_punto a,\n" +
						 "info_persona_forma_contacto b,\n" +
						 "info_persona_empresa_rol c\n" +
						 "where\n" +
						 "a.persona_empresa_rol_id = c.id_persona_rol and\n" +
						 "c.persona_id = b.persona_id and\n" +
						 "a.id_punto in ("+ids+") and\n" +
						 "b.forma_contacto_id in " + in + " and\n" +
						 "b.estado = 'Activo' ";
	
			// The UNION result takes its column names from the first select, which is why the
			// reader below can use punto_id and id_punto_forma_contacto for rows from both halves.
			sqlUnion = "("
						+ sqlPto + " ) UNION ( " + sqlPersona
						+ ")";

		}
		else if(strEmpresa.equals("10"))
		{
			//Validacion de caracteres dentro del parametro IdPunto
			Pattern pattern = Pattern.compile("^[0-9]+(,[0-9]+)*$");
			// Only digits separated by single commas pass. For example, "12,34" matches, while
			// "12, 34", "12," and "" do not.
			Matcher matcher = pattern.matcher(ids);

			if(matcher.matches())
			{
				// FC.ID_PERSONA_FORMA_CONTACTO is aliased as ID_PUNTO_FORMA_CONTACTO so the shared
				// row-mapping loop finds the same column labels as in the "18" query.
				sqlUnion = "SELECT  PC.PUNTO_ID , FC.FORMA_CONTACTO_ID, FC.VALOR, FC.ID_PERSONA_FORMA_CONTACTO ID_PUNTO_FORMA_CONTACTO\n"+
						" FROM \n"+
						" INFO_PUNTO_CONTACTO PC,\n"+
						" INFO_PERSONA_FORMA_CONTACTO FC,\n"+
						" INFO_PERSONA_EMPRESA_ROL PER,\n"+
						" INFO_EMPRESA_ROL ER,\n"+
						" ADMI_ROL R  \n"+
						" WHERE PC.punto_id        in ("+ids+")\n"+
						" AND PER.ID_PERSONA_ROL   = PC.PERSONA_EMPRESA_ROL_ID\n"+
						" AND PER.EMPRESA_ROL_ID   = ER.ID_EMPRESA_ROL\n"+
						" AND ER.ROL_ID            = R.ID_ROL\n"+
						" AND PC.CONTACTO_ID       = FC.PERSONA_ID\n"+
						" AND FC.FORMA_CONTACTO_ID in (SELECT ID_FORMA_CONTACTO "+
						" FROM ADMI_FORMA_CONTACTO"+
						" WHERE ESTADO = ? "+
						" AND DESCRIPCION_FORMA_CONTACTO LIKE ?)\n"+
						" AND FC.ESTADO            = ?\n"+
						" AND PC.ESTADO            = ?\n"+
						" AND R.DESCRIPCION_ROL    = ?\n"+
						" AND FC.VALOR IS NOT NULL  ";
			}
			else
			{
				// A rejected id string skips the query entirely, so an empty list is returned for
				// this block.
				strPermiteConsulta = "N";
				logger.info("Los id_puntos a consultar tienen un formato incorrecto");
			}
		}

		try {

			if(strPermiteConsulta.equals("S"))
			{
				conn = dataSourceComercial.getConnection();

				PreparedStatement ps = conn
						.prepareStatement(sqlUnion);

				if(strEmpresa.equals("10"))
				{
					// The five values must follow the placeholder order in the "10" SQL:
					// contact-type state, description pattern, contact-form state, point-contact
					// state and role description.
					ps.setString(1,"Activo");
					ps.setString(2,tipoEnvio.equalsIgnoreCase("SMS") ? "%Telefono Movil%" : "%Correo Electronico%");
					ps.setString(3,"Activo");
					ps.setString(4,"Activo");
					ps.setString(5,"Contacto Tecnico");
				}

				ResultSet rs = ps.executeQuery();

				while (rs.next()) {

					InfoPuntoFormaContacto infoPtoFC = new InfoPuntoFormaContacto();

					// A null in any of the three id columns makes Integer.parseInt throw
					// NumberFormatException, which is not caught here.
					infoPtoFC.setPuntoId(Integer.parseInt(rs.getString("PUNTO_ID")));
					infoPtoFC.setFormaContactoId(Integer.parseInt(rs.getString("FORMA_CONTACTO_ID")));
					infoPtoFC.setValor(rs.getString("VALOR"));
					infoPtoFC.setIdPuntoFormaContacto(Integer.parseInt(rs.getString("ID_PUNTO_FORMA_CONTACTO")));

					infoPtoFCList.add(infoPtoFC);
				}

				rs.close();

				ps.close();
			}
			
			return infoPtoFCList;

		} catch (SQLException e) {
			logger.fatal(e);
			// The SQLException is logged before being wrapped, so callers receive an unchecked
			// exception and do not handle SQL errors themselves.
			throw new RuntimeException(e);
		} finally {
			// The connection is closed even when the query throws. A failure while closing is only
			// logged, so the result or the original exception still propagates.
			if (conn != null) {
				try {
					conn.close();
				} catch (SQLException e) {
					logger.fatal(e);
				}
			}
		}
		
	}
	
	@Override
	public ArrayList<String> getPersonaFormaContacto (String personaId, String tipoNotificacion) {

		ArrayList<String> contacto = new ArrayList<String> ();
		
		Connection conn = null;
		
		String sql = "select * from info_persona_forma_contacto where forma_contacto_id in " 
		+ (tipoNotificacion.equalsIgnoreCase("SMS") ? "(1,25,26,27)" : "(5)")
		+ " and persona_id = ?";
		
		try {
			conn = dataSourceComercial.getConnection();

			PreparedStatement ps = conn
					.prepareStatement(sql);

			ps.setString(1, personaId);

			ResultSet rs = ps.executeQuery();

			while (rs.next()) {
				contacto.add(rs.getString("VALOR"));	
			}

			rs.close();

			ps.close();
			
			return contacto;

		} catch (SQLException e) {
			logger.fatal(e);
			throw new RuntimeException(e);
		} finally {
			if (conn != null) {
				try {
					conn.close();
				} catch (SQLException e) {
					logger.fatal(e);
				}
			}
		}
		
	}
	
	@Override
	public String getNombrePersonaById (String personaId) {
		
		String contacto = "";
		
		Connection conn = null;
		
		// Uses RAZON_SOCIAL when it is present; otherwise it joins NOMBRES and APELLIDOS with a
		// space, with NVL turning either null into ''.
		String sql = "select CASE\n" + 
				 "                  WHEN PERSONA.RAZON_SOCIAL IS NOT NULL THEN\n" + 
				 "                   PERSONA.RAZON_SOCIAL\n" + 
				 "                  ELSE\n" + 
				 "                   NVL(PERSONA.NOMBRES, '') || ' ' ||\n" + 
				 "                   NVL(PERSONA.APELLIDOS, '')\n" + 
				 "                  END AS NOMBRE_CLIENTE from INFO_PERSONA PERSONA where ID_PERSONA = ?";
		
		try {
			conn = dataSourceComercial.getConnection();

			PreparedStatement ps = conn
					.prepareStatement(sql);

			ps.setString(1, personaId);

			ResultSet rs = ps.executeQuery();

			// If several rows match, the last one wins. With no rows, the initial empty string is
			// returned.
			while (rs.next()) {
				contacto = rs.getString("NOMBRE_CLIENTE");	
			}

			rs.close();

			ps.close();
			
			return contacto;

		} catch (SQLException e) {
			logger.fatal(e);
			throw new RuntimeException(e);
		} finally {
			if (conn != null) {
				try {
					conn.close();
				} catch (SQLException e) {
					logger.fatal(e);
				}
			}
		}
		
	}
	
	@Override
	public String getPersonaIdByPuntoId (String puntoId) {
		
		String idPersona = "";
		
		Connection conn = null;
		
		// Walks from the point through its persona_empresa_rol to the person. NOMBRE_CLIENTE is
		// selected but not read; only ID_PERSONA is returned.
		String sql = "SELECT C.ID_PERSONA , CASE\n" + 
				 "                    WHEN C.RAZON_SOCIAL IS NOT NULL THEN\n" + 
				 "                     C.RAZON_SOCIAL\n" + 
				 "                      ELSE\n" + 
				 "                       NVL(C.NOMBRES, '') || ' ' ||\n" + 
				 "                       NVL(C.APELLIDOS, '')\n" + 
				 "                      END AS NOMBRE_CLIENTE \n" + 
				 "FROM \n" + 
				 "INFO_PERSONA C,\n" + 
				 "INFO_PERSONA_EMPRESA_ROL A,\n" + 
				 "INFO_PUNTO B\n" + 
				 "WHERE\n" + 
				 "A.ID_PERSONA_ROL = b.persona_empresa_rol_id AND\n" + 
				 "C.ID_PERSONA = A.PERSONA_ID AND\n" + 
				 "B.ID_PUNTO = ?";
		
		try {
			conn = dataSourceComercial.getConnection();

			PreparedStatement ps = conn
					.prepareStatement(sql);

			ps.setString(1, puntoId);

			ResultSet rs = ps.executeQuery();

			while (rs.next()) {
				// A null ID_PERSONA is turned into "", so the method returns "" both for no row
				// and for a null id.
				idPersona = rs.getString("ID_PERSONA") != null ? rs.getString("ID_PERSONA") : "";	
			}

			rs.close();

			ps.close();
			
			return idPersona;

		} catch (SQLException e) {
			logger.fatal(e);
			throw new RuntimeException(e);
		} finally {
			if (conn != null) {
				try {
					conn.close();
				} catch (SQLException e) {
					logger.fatal(e);
				}
			}
		}
	
}
	
	@Override
	public String getLoginByPuntoId (String puntoId) {
	
		String login = "";
	
		Connection conn = null;
		
		// Looks up the point's login; a null login or a missing point both yield "".
		String sql = "select login from info_punto where id_punto = ?";
		
		try {
			conn = dataSourceComercial.getConnection();

			PreparedStatement ps = conn
					.prepareStatement(sql);

			ps.setString(1, puntoId);

			ResultSet rs = ps.executeQuery();

			while (rs.next()) {
				login = rs.getString("login") != null ? rs.getString("login") : "";	
			}

			rs.close();

			ps.close();
			
			return login;

		} catch (SQLException e) {
			logger.fatal(e);
			throw new RuntimeException(e);
		} finally {
			if (conn != null) {
				try {
					conn.close();
				} catch (SQLException e) {
					logger.fatal(e);
				}
			}
		}
	
	}
	
	@Override
	public String getLoginByPersonaId (String personaId) {
		
		String login = "";
	
		Connection conn = null;
		
		// Looks up the person's login, with the same rule: a null value or a missing row yields
		// "".
		String sql = "select login from info_persona where id_persona = ?";
		
		try {
			conn = dataSourceComercial.getConnection();

			PreparedStatement ps = conn
					.prepareStatement(sql);

			ps.setString(1, personaId);

			ResultSet rs = ps.executeQuery();

			while (rs.next()) {
				login = rs.getString("login") != null ? rs.getString("login") : "";	
			}

			rs.close();

			ps.close();
			
			return login;

		} catch (SQLException e) {
			logger.fatal(e);
			throw new RuntimeException(e);
		} finally {
			if (conn != null) {
				try {
					conn.close();
				} catch (SQLException e) {
					logger.fatal(e);
				}
			}
		}
	
	}

	/**
	 * Reads from the db_soporte schema through the commercial data source, so that connection must
	 * be able to see db_soporte.info_caso.
	 */
	public String getNumeroCaso (String casoId) {
		
		String numeroCaso = "";
	
		Connection conn = null;
		
		String sql = "select numero_caso from db_soporte.info_caso where id_caso = ?";
		
		try {
			conn = dataSourceComercial.getConnection();

			PreparedStatement ps = conn
					.prepareStatement(sql);

			ps.setString(1, casoId);

			ResultSet rs = ps.executeQuery();

			while (rs.next()) {
				numeroCaso = rs.getString("numero_caso") != null ? rs.getString("numero_caso") : "";	
			}

			rs.close();

			ps.close();
			
			return numeroCaso;

		} catch (SQLException e) {
			logger.fatal(e);
			throw new RuntimeException(e);
		} finally {
			if (conn != null) {
				try {
					conn.close();
				} catch (SQLException e) {
					logger.fatal(e);
				}
			}
		}
	
	}
	
}
