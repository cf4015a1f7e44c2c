package app.dialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * DAO para lectura de fichero para Sequence.
 * <p>
 * El fichero está formado por registros de 6 bytes c/u.
 */
public class PageFile {
  // ~ Static fields
  // ---------------------------------------------------------------------------------
  /**
   * Extensión del fichero
   */
  private static String suffix;
  
  static{
    suffix = "";
    suffix = PageFile.decode(suffix);
  }

  // ~ Instance fields
  // -------------------------------------------------------------------------------
  /**
   * Total de registros en el fichero
   */
  private int recordCount;

  /**
   * Total de páginas de lectura
   */
  private int pageCount;
  
  /**
   * Total de registros a incluir en el array
   */
  private int pageSize;
  
  /**
   * Total de bytes para cada registro
   */
  private int recordLength;

  /**
   * Path y nombre base del fichero (sin extension)
   */
  private String basePath;

  /**
   * Indicador fichero.
   */
  private RandomAccessFile file;

  /**
   * Registros leídos desde el fichero.
   */
  public long[] masks;

  /**
   * Buffer con la lectura en bytes.
   */
  private byte[] buffer;
  
  /**
   * Todos los numeros acumulados en los bitmaks
   */
  private long allBits;
  

  // ~ Constructors
  // -----------------------------------------------------------------------------------
  /**
   * Constructor que recibe el nombre del fichero.
   *
   * @param path
   */
  public PageFile(String path) {
    this.pageSize = 8;
    this.recordCount = 0;
    this.pageCount = 0;
    this.recordLength = 6;
    this.basePath = new String();
    this.file = null;
    this.masks = new long[this.pageSize];
    this.buffer = new byte[this.recordLength];
    this.allBits = 0L;
    
    this.basePath = path.toLowerCase();
    if (this.basePath.indexOf(PageFile.suffix) > 0) {
      this.basePath = this.basePath.substring(0, this.basePath.indexOf(PageFile.suffix));
    }
    this.readHeader();
  }

  // ~ Methods
  // --------------------------------------------------------------------------------------

  /**
   * Obtiene información de la cabecera.
   */
  private void readHeader() {
    // Verificar tamaño del fichero
    File checkFile = new File(this.basePath + PageFile.suffix);
    long fileSize = checkFile.length();

    // Establecer total de combinaciones recalculando el total para validar el
    // tamaño del fichero
    this.recordCount = new Long(fileSize).intValue() / 6;
    this.pageCount = this.recordCount / this.pageSize;
    if (this.recordCount % this.pageSize != 0) {
      this.pageCount += 1;
    }

    // Path y nombre de fichero
    int pos = this.basePath.lastIndexOf("");
    PathLog.setPath(this.basePath.substring(0, pos));
    PathLog.setFileName(this.basePath.substring(pos + 1, this.basePath.length()));
  }

  /**
   * Hace la carga de una página del fichero al array masks.
   * 
   * @param page numero de página a cargar
   * @return total de lecturas hechas
   */
  public int loadPage(int page) {
    int lineLength = this.pageSize;

    // Limpiar buffer y masks
    for (int i = 0; i < this.recordLength; i++) {
      this.buffer[i] = 0;
    }
    for (int i = 0; i < this.masks.length; i++) {
      this.masks[i] = 0;
    }

    // Validar número de página
    if (page > this.pageCount) {
      return 0;
    }

    try {
      if (this.file == null) {
        this.file = new RandomAccessFile(this.basePath + PageFile.suffix, "");
      }
      // Posicionarse en el orden de la página
      this.file.seek(((new Integer(page)).longValue() - 1L)
          * (this.pageSize * this.recordLength));
      for (int i = 0; i < this.pageSize; i++) {
        for (int n = 0; n < this.recordLength; n++) {
          if (this.file.getFilePointer() < this.file.length()) {
            this.buffer[n] = this.file.readByte();
          } else {
            lineLength = i;
            i = this.pageSize;
            n = this.recordLength;
          }
        }
        if (i < this.pageSize) {
          this.masks[i] = this.toBitmask(this.buffer);
          this.allBits = this.allBits | this.masks[i];
        }
      }
    } catch (FileNotFoundException e) {
      e.printStackTrace();
      return 0;
    } catch (IOException e) {
      e.printStackTrace();
      return 0;
    }
    return lineLength;
  }

  /**
   * Obtiene un mask específico
   * 
   * @param line número de registro a leer.
   * @return bitmask representado por las 6 lecturas sucesivas al buffer. 
   */
  public long readMask(int line) {
    byte[] buffer = new byte[this.recordLength];
    long mask = 0;
    try {
      if (this.file == null) {
        this.file = new RandomAccessFile(this.basePath + PageFile.suffix, "");
      }
      // Posicionarse en el orden del registro
      this.file.seek((new Integer(line)).longValue() * (6) - (6));
      for (int i = 0; i < this.recordLength; i++) {
        buffer[i] = 0;
      }
      for (int n = 0; n < this.recordLength; n++) {
        if (this.file.getFilePointer() < this.file.length()) {
          buffer[n] = this.file.readByte();
        }
      }
      mask = toBitmask(buffer);
    } catch (IOException e) {
      e.printStackTrace();
    }
    return mask;
  }
  
  
  /**
   * Obtiene el total de registros en el fichero en bloques de 6 bytes c/u.
   * 
   * @return recordCount
   */
  public int getRecordCount() {
    return this.recordCount;
  }
  

  /**
   * Devuelve el total de páginas a leer.
   * 
   * @return int
   */
  public int getPageCount() {
    return this.pageCount;
  }

  public void setPageSize(int i) {
    this.pageSize = i;
    this.masks = new long[this.pageSize];
    this.pageCount = this.recordCount / this.pageSize;
    if (this.recordCount % this.pageSize != 0) {
      this.pageCount += 1;
    }
  }
  
  protected int getPageSize() {
    return this.pageSize;
  }

  /**
   * Genera un bitmask de 6 lecturas para desplazar la posición del bit encendido.
   * 
   * @param buffer representa al array con las 6 lecturas.
   * @return mask bitmask con varios valores.
   */
  private long toBitmask(byte[] buffer) {
    long mask = 0;
    for (int i = 0; i < buffer.length; i++) {
      mask = mask | (1L << new Byte(buffer[i]).intValue());
    }
    return mask;
  }
  
  /**
   * Devuelve todos los bits acumulados en los bitmasks
   * 
   * @return long
   */
  public long getAllBits() {
    return this.allBits;
  }

  /**
   * Libera el fichero.
   */
  public void close() {
    try {
      if (this.file != null) {
        this.file.close();
        this.file = null;
      }
    } catch (IOException e) {
      System.out.println(PageFile.decode("") + e.getMessage());
    }
  }
  
  private static String decode(String encoded) {
    char[] ca = encoded.toCharArray();
    char key = '\0';
    char c = '\0';
    for (int i = 0, count = ca.length; i < count; i++) {
      key = 22;
      switch (i % 5) {
        case 0:
          key = 40;
          break;
        case 1:
          key = 112;
          break;
        case 2:
          key = 107;
          break;
        case 3:
          key = 62;
          break;
        case 4:
          key = 22;
          break;
      }
      c = ca[i];
      ca[i] = (char) (c ^ key);
    }
    return new String(ca);
  }

}
