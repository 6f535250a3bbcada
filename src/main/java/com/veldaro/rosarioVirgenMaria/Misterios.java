/*
 * Defines four fixed constants, each bundling a numeric code, a title string resource id, five
 * item string ids, five description string ids, five drawable ids and an audio file name. Callers
 * pick a constant, read its ids through the getters and resolve them through Android Resources to
 * get text or images. Every field also has a setter, and each constant is a single shared
 * instance, so a setter call changes that value for every reader in the process.
 */
package com.veldaro.rosarioVirgenMaria;

public enum Misterios 
{
	/**
	 * Arguments follow the constructor order: code, title id, five item ids, five description ids,
	 * five drawable ids, then the audio file name; swapping two adjacent ints still compiles but
	 * shows the wrong text or image.
	 */
	GOZOSOS(1,R.string.MISTERIOS_1_tituloMisterio,R.string.MISTERIOS_1_uno,R.string.MISTERIOS_1_dos,R.string.MISTERIOS_1_tres,R.string.MISTERIOS_1_cuatro,R.string.MISTERIOS_1_cinco,
			            R.string.MISTERIOS_1_unoDescripcion,R.string.MISTERIOS_1_dosDescripcion,R.string.MISTERIOS_1_tresDescripcion,R.string.MISTERIOS_1_cuatroDescripcion,R.string.MISTERIOS_1_cincoDescripcion
					    ,R.drawable.gaud1,R.drawable.gaud2,R.drawable.gaud3,R.drawable.gaud4,R.drawable.gaud5,"gozosos.mp3"),
	
	DOLOROSOS(2,R.string.MISTERIOS_2_tituloMisterio,R.string.MISTERIOS_2_uno,R.string.MISTERIOS_2_dos,R.string.MISTERIOS_2_tres,R.string.MISTERIOS_2_cuatro,R.string.MISTERIOS_2_cinco,
						R.string.MISTERIOS_2_unoDescripcion,R.string.MISTERIOS_2_dosDescripcion,R.string.MISTERIOS_2_tresDescripcion,R.string.MISTERIOS_2_cuatroDescripcion,R.string.MISTERIOS_2_cincoDescripcion
						,R.drawable.dol1,R.drawable.dol2,R.drawable.dol3,R.drawable.dol4,R.drawable.dol5,"dolorosos.mp3"),
						
	GLORIOSOS(3,R.string.MISTERIOS_3_tituloMisterio,R.string.MISTERIOS_3_uno,R.string.MISTERIOS_3_dos,R.string.MISTERIOS_3_tres,R.string.MISTERIOS_3_cuatro,R.string.MISTERIOS_3_cinco,
						R.string.MISTERIOS_3_unoDescripcion,R.string.MISTERIOS_3_dosDescripcion,R.string.MISTERIOS_3_tresDescripcion,R.string.MISTERIOS_3_cuatroDescripcion,R.string.MISTERIOS_3_cincoDescripcion
						,R.drawable.glor1,R.drawable.glor2,R.drawable.glor3,R.drawable.glor4,R.drawable.glor5,"gloriosos.mp3"),
	LUMINOSOS(4,R.string.MISTERIOS_4_tituloMisterio,R.string.MISTERIOS_4_uno,R.string.MISTERIOS_4_dos,R.string.MISTERIOS_4_tres,R.string.MISTERIOS_4_cuatro,R.string.MISTERIOS_4_cinco,
			R.string.MISTERIOS_4_unoDescripcion,R.string.MISTERIOS_4_dosDescripcion,R.string.MISTERIOS_4_tresDescripcion,R.string.MISTERIOS_4_cuatroDescripcion,R.string.MISTERIOS_4_cincoDescripcion
			,R.drawable.lum1_b,R.drawable.lum2,R.drawable.lum3,R.drawable.lum4,R.drawable.lum5,"luminosos.mp3");
	
	/**
	 * These are plain int ids from the generated R class, so the type does not stop a drawable id
	 * from being used where a string id is expected.
	 */
	int tituloMisterio;
	/**
	 * Set by hand per constant, 1 to 4 in declaration order, so it is separate from ordinal():
	 * GOZOSOS has ordinal 0 but code 1, and reordering the constants leaves the codes unchanged.
	 */
	int codigo;
	/**
	 * uno, unoDescripcion and unoImagenMisterio describe the same item, and likewise for dos
	 * through cinco, so edits must keep the three groups aligned.
	 */
	int uno,dos,tres,cuatro,cinco;
	int unoDescripcion,dosDescripcion,tresDescripcion,cuatroDescripcion,cincoDescripcion;
	int unoImagenMisterio,dosImagenMisterio,tresImagenMisterio,cuatroImagenMisterio,cincoImagenMisterio;
	/**
	 * A bare file name, not a path or resource id; each constant carries a different name ending
	 * in .mp3.
	 */
	String audioFile;
	
	/**
	 * Enum constructors are implicitly private; this one copies every argument into its matching
	 * field with no validation.
	 */
	private Misterios(int codigo, int tituloMisterio, int uno, int dos, int tres, int cuatro, int cinco,
			int unoDescripcion, int dosDescripcion, int tresDescripcion, int cuatroDescripcion,
			int cincoDescripcion, int unoImagenMisterio, int dosImagenMisterio, int tresImagenMisterio,
			int cuatroImagenMisterio, int cincoImagenMisterio,String audioFile) {
		this.tituloMisterio=tituloMisterio;
		this.codigo=codigo;
		this.uno = uno;
		this.dos = dos;
		this.tres = tres;
		this.cuatro = cuatro;
		this.cinco = cinco;
		this.unoDescripcion = unoDescripcion;
		this.dosDescripcion = dosDescripcion;
		this.tresDescripcion = tresDescripcion;
		this.cuatroDescripcion = cuatroDescripcion;
		this.cincoDescripcion = cincoDescripcion;
		this.unoImagenMisterio = unoImagenMisterio;
		this.dosImagenMisterio = dosImagenMisterio;
		this.tresImagenMisterio = tresImagenMisterio;
		this.cuatroImagenMisterio = cuatroImagenMisterio;
		this.cincoImagenMisterio = cincoImagenMisterio;
		this.audioFile=audioFile;
	}

	/**
	 * For LUMINOSOS this returns 4 unless setCodigo has replaced it.
	 */
	public int getCodigo() {
		return codigo;
	}

	/**
	 * Changes the code on the shared constant itself, so any later lookup by code from any caller
	 * sees the new value.
	 */
	public void setCodigo(int codigo) {
		this.codigo = codigo;
	}

	public int getTituloMisterio() {
		return tituloMisterio;
	}

	public void setTituloMisterio(int tituloMisterio) {
		this.tituloMisterio = tituloMisterio;
	}

	public int getUno() {
		return uno;
	}

	public void setUno(int uno) {
		this.uno = uno;
	}

	public int getDos() {
		return dos;
	}

	public void setDos(int dos) {
		this.dos = dos;
	}

	public int getTres() {
		return tres;
	}

	public void setTres(int tres) {
		this.tres = tres;
	}

	public int getCuatro() {
		return cuatro;
	}

	public void setCuatro(int cuatro) {
		this.cuatro = cuatro;
	}

	public int getCinco() {
		return cinco;
	}

	public void setCinco(int cinco) {
		this.cinco = cinco;
	}

	public int getUnoDescripcion() {
		return unoDescripcion;
	}

	public void setUnoDescripcion(int unoDescripcion) {
		this.unoDescripcion = unoDescripcion;
	}

	public int getDosDescripcion() {
		return dosDescripcion;
	}

	public void setDosDescripcion(int dosDescripcion) {
		this.dosDescripcion = dosDescripcion;
	}

	public int getTresDescripcion() {
		return tresDescripcion;
	}

	public void setTresDescripcion(int tresDescripcion) {
		this.tresDescripcion = tresDescripcion;
	}

	public int getCuatroDescripcion() {
		return cuatroDescripcion;
	}

	public void setCuatroDescripcion(int cuatroDescripcion) {
		this.cuatroDescripcion = cuatroDescripcion;
	}

	public int getCincoDescripcion() {
		return cincoDescripcion;
	}

	public void setCincoDescripcion(int cincoDescripcion) {
		this.cincoDescripcion = cincoDescripcion;
	}

	public int getUnoImagenMisterio() {
		return unoImagenMisterio;
	}

	public void setUnoImagenMisterio(int unoImagenMisterio) {
		this.unoImagenMisterio = unoImagenMisterio;
	}

	public int getDosImagenMisterio() {
		return dosImagenMisterio;
	}

	public void setDosImagenMisterio(int dosImagenMisterio) {
		this.dosImagenMisterio = dosImagenMisterio;
	}

	public int getTresImagenMisterio() {
		return tresImagenMisterio;
	}

	public void setTresImagenMisterio(int tresImagenMisterio) {
		this.tresImagenMisterio = tresImagenMisterio;
	}

	public int getCuatroImagenMisterio() {
		return cuatroImagenMisterio;
	}

	public void setCuatroImagenMisterio(int cuatroImagenMisterio) {
		this.cuatroImagenMisterio = cuatroImagenMisterio;
	}

	public int getCincoImagenMisterio() {
		return cincoImagenMisterio;
	}

	public void setCincoImagenMisterio(int cincoImagenMisterio) {
		this.cincoImagenMisterio = cincoImagenMisterio;
	}

	public String getAudioFile() {
		return audioFile;
	}

	/**
	 * Replaces the file name on the shared constant for the rest of the process; nothing restores
	 * the value declared above.
	 */
	public void setAudioFile(String audioFile) {
		this.audioFile = audioFile;
	}

}
