-- Filas de las pruebas: caso 7; cliente Ana Mora (persona 10, punto 50) con un movil activo, uno
-- inactivo y un correo; contacto tecnico del punto para la empresa 10 (persona 11); tecnico Luis
-- Vega (persona 12) con dos moviles.
INSERT INTO DB_SOPORTE.INFO_CASO VALUES (7, 'C-7');
INSERT INTO INFO_PERSONA (ID_PERSONA, NOMBRES, APELLIDOS, RAZON_SOCIAL, LOGIN) VALUES
    (10, 'Ana', 'Mora', NULL, 'amora'), (11, 'Pedro', 'Soto', NULL, 'psoto'), (12, 'Luis', 'Vega', NULL, 'lvega');
INSERT INTO INFO_PERSONA_EMPRESA_ROL VALUES (20, 10, 30), (21, 11, 31);
INSERT INTO INFO_EMPRESA_ROL VALUES (30, 40), (31, 41);
INSERT INTO ADMI_ROL VALUES (40, 'Cliente'), (41, 'Contacto Tecnico');
INSERT INTO ADMI_FORMA_CONTACTO VALUES (1, 'Telefono Movil', 'Activo'), (5, 'Correo Electronico', 'Activo');
INSERT INTO INFO_PUNTO VALUES (50, 20, 'amora-1');
INSERT INTO INFO_PUNTO_FORMA_CONTACTO VALUES
    (60, 50, 1, '0991111111', 'Activo'), (61, 50, 1, '0992222222', 'Inactivo'), (62, 50, 5, 'ana@correo.ec', 'Activo');
INSERT INTO INFO_PERSONA_FORMA_CONTACTO VALUES
    (70, 11, 1, '0975555555', 'Activo'), (71, 12, 1, '0966666666', 'Activo'), (72, 12, 26, '0967777777', 'Activo'),
    (73, 11, 5, 'pedro@correo.ec', 'Activo');
INSERT INTO INFO_PUNTO_CONTACTO VALUES (50, 11, 21, 'Activo');
-- Mensajes: solo el 81 es de salida, de WELLATEC, no masivo, pendiente y de la empresa 18
INSERT INTO INFO_MENSAJE VALUES
    (81, 'OUT', 'WELLATEC', 'NO MASIVO', 'Pendiente', '18'), (82, 'OUT', 'WELLATEC', 'NO MASIVO', 'Enviado', '18'),
    (83, 'OUT', 'WELLATEC', 'NO MASIVO', 'Pendiente', '10'), (84, 'OUT', 'WELLATEC', 'MASIVO', 'Pendiente', '18');
