// Stand-in for the maker's outside package combinacion_x14, which can't be had.
// Only the members this program calls, written from its callers. The combination file is
// read as a header laid out like the one an export writes (name, type, format, date, key
// columns, other columns, extra value) followed by one long per column.
package combinacion_x14;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;

public class combinacion {

    public class cabecera {
        String nombre = "";
        long columnasClave;
        long columnasOtras;

        public String dame_nombre() {
            return nombre;
        }

        // Counts the columns stored after the header
        public long dame_apuestas() {
            long apuestas = 0;
            try {
                ObjectInputStream in = abrir();
                try {
                    while (true) {
                        in.readLong();
                        apuestas++;
                    }
                } catch (IOException e) {
                    // end of the columns
                }
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return apuestas;
        }

        public long dame_columnas() {
            return columnasClave + columnasOtras;
        }
    }

    public cabecera dcabecera = new cabecera();
    File fichero;

    public combinacion(String nombre, String ruta) {
        fichero = new File(ruta, nombre);
    }

    public boolean iniciar_combinacion() {
        try {
            abrir().close();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private ObjectInputStream abrir() throws IOException {
        ObjectInputStream in = new ObjectInputStream(new FileInputStream(fichero));
        dcabecera.nombre = in.readUTF();
        in.readInt();
        in.readInt();
        in.readUTF();
        dcabecera.columnasClave = in.readLong();
        dcabecera.columnasOtras = in.readLong();
        in.readLong();
        return in;
    }
}
