-- Filas de ejemplo para probar los trabajos (idempotente).
-- Caso 1; cliente Maria Lopez (persona 100) con el punto 500; contacto tecnico del punto para la
-- empresa 10 (persona 101); tecnico Jose Perez (persona 102).
MERGE INTO DB_SOPORTE.INFO_CASO KEY(ID_CASO) VALUES (1, '20261217-0001');

MERGE INTO INFO_PERSONA (ID_PERSONA, NOMBRES, APELLIDOS, RAZON_SOCIAL, LOGIN) KEY(ID_PERSONA) VALUES
    (100, 'Maria', 'Lopez', NULL, 'mlopez'),
    (101, 'Carlos', 'Ruiz', NULL, 'cruiz'),
    (102, 'Jose', 'Perez', NULL, 'jperez');
MERGE INTO INFO_PERSONA_EMPRESA_ROL KEY(ID_PERSONA_ROL) VALUES (200, 100, 300), (201, 101, 301);
MERGE INTO INFO_EMPRESA_ROL KEY(ID_EMPRESA_ROL) VALUES (300, 401), (301, 400);
MERGE INTO ADMI_ROL KEY(ID_ROL) VALUES (400, 'Contacto Tecnico'), (401, 'Cliente');
MERGE INTO ADMI_FORMA_CONTACTO KEY(ID_FORMA_CONTACTO) VALUES
    (1, 'Telefono Movil', 'Activo'),
    (5, 'Correo Electronico', 'Activo'),
    (25, 'Telefono Movil Claro', 'Activo');
MERGE INTO INFO_PUNTO KEY(ID_PUNTO) VALUES (500, 200, 'mlopez-casa');

-- Empresa 18: contactos del punto y de la persona (movil y correo)
MERGE INTO INFO_PUNTO_FORMA_CONTACTO KEY(ID_PUNTO_FORMA_CONTACTO) VALUES
    (600, 500, 25, '0991234567', 'Activo'),
    (601, 500, 5, 'maria@correo.ec', 'Activo');
MERGE INTO INFO_PERSONA_FORMA_CONTACTO KEY(ID_PERSONA_FORMA_CONTACTO) VALUES
    (700, 100, 1, '0987654321', 'Activo'),
    (702, 101, 25, '0971112233', 'Activo'),
    (703, 102, 1, '0961234567', 'Activo'),
    (704, 101, 5, 'carlos@correo.ec', 'Activo');

-- Empresa 10: contacto tecnico del punto
MERGE INTO INFO_PUNTO_CONTACTO KEY(PUNTO_ID, CONTACTO_ID) VALUES (500, 101, 201, 'Activo');
