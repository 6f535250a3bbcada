/*
 * Builds the HTML text of each rosary prayer as a string, for subclasses that are activities. Each
 * method looks up string resources through Utilidades.getTexto and joins them with the markup
 * constants below. It passes each alternating half of a prayer to colorPrimario or
 * colorSecundario, and text read by everyone to colorAmbosLectores, so the concrete subclass
 * decides the styling. The methods share no state beyond the three constants and never call each
 * other, except that the opening variants append TEXTO_SIGNO_CRUZ. Most results end without a
 * trailing break, so the caller adds separators when joining prayers.
 */
package com.veldaro.rosarioVirgenMaria;

import androidx.fragment.app.FragmentActivity;

/**
 * Abstract because the four color hooks at the end are left to subclasses, which turn plain
 * fragments into styled markup; every text method here depends on them.
 */
public abstract class TextosRosarioDinamico extends FragmentActivity {

    /**
     * HTML line break placed between lines of a prayer; it is markup rather than a newline
     * character, so results only lay out correctly when rendered as HTML.
     */
    String CR = "<BR/>";
    /**
     * Non-breaking space entity, used in the litany to keep each invocation on the same line as
     * its response.
     */
    String ESPACIO = "&nbsp;";
    String PUNTO = ".";

    /**
     * Bold title on its own line, then three lines all in the shared-reader style; the last line
     * gets no trailing break, so callers that append more text must add CR themselves.
     */
    String TEXTO_SIGNO_CRUZ() {
        return Utilidades.bold(Utilidades.getTexto(R.string.SIGNO_DE_LA_CRUZ))+CR+
                colorAmbosLectores(Utilidades.getTexto(R.string.PORLASENAL_TEXTO_A))+CR+
                colorAmbosLectores(Utilidades.getTexto(R.string.PORLASENAL_TEXTO_B))+CR+
                colorAmbosLectores(Utilidades.getTexto(R.string.AMEN_TEXTO));
    }

    /**
     * The italic heading is built as the sign-of-the-cross instruction, a space, the prayer title
     * and a period, and the whole string is wrapped at once; two breaks then leave a blank line
     * before the sign of the cross.
     */
    String TEXTO_COMENZA_ROSARIO_CREDO(){
        return Utilidades.italic(Utilidades.getTexto(R.string.HACER_SIGNO_CRUZ)+" "+Utilidades.getTexto(R.string.TITULO_CREDO)+PUNTO)
                +CR +CR+
                TEXTO_SIGNO_CRUZ();
    }
    /**
     * Same layout as the creed variant, with the act-of-contrition title in the heading instead.
     */
    String TEXTO_COMENZA_ROSARIO_CONTRICION(){
        return Utilidades.italic(Utilidades.getTexto(R.string.HACER_SIGNO_CRUZ)+" "+Utilidades.getTexto(R.string.TITULO_ACTO_CONTRICION)+PUNTO)
                +CR +CR+
                TEXTO_SIGNO_CRUZ();
    }
    /**
     * Puts both titles in one italic heading joined by " - ", giving the shape instruction + " " +
     * contrition title + " - " + creed title + ".", then the blank line and the sign of the cross.
     */
    String TEXTO_COMENZA_ROSARIO_CONTRICION_Y_CREDO(){
        return Utilidades.italic(Utilidades.getTexto(R.string.HACER_SIGNO_CRUZ)+" "+Utilidades.getTexto(R.string.TITULO_ACTO_CONTRICION)
                +" - "+Utilidades.getTexto(R.string.TITULO_CREDO)+PUNTO)
                +CR +CR+
                TEXTO_SIGNO_CRUZ();
    }

    /**
     * Four lines alternating primary, secondary, primary, secondary. Here each CR goes inside the
     * colored call, and unlike most methods the result ends with a break after the fourth line.
     */
    String ABRE_MIS_LABIOS() {
        return colorPrimario((Utilidades.getTexto(R.string.ABRE_MIS_LABIOS_A))+CR)+
                colorSecundario((Utilidades.getTexto(R.string.ABRE_MIS_LABIOS_B))+CR)+
                colorPrimario((Utilidades.getTexto(R.string.ABRE_MIS_LABIOS_C))+CR)+
                colorSecundario((Utilidades.getTexto(R.string.ABRE_MIS_LABIOS_D))+CR);
    }

    /**
     * Two halves: the first is primary with its break inside the styled span, the second is
     * secondary with no trailing break.
     */
    String TEXTO_PADRE_NUESTRO() {
        return colorPrimario((Utilidades.getTexto(R.string.PADRE_NUESTRO_A))+CR)+
                colorSecundario((Utilidades.getTexto(R.string.PADRE_NUESTRO_B)));
    }

    /**
     * Same two-part layout as TEXTO_PADRE_NUESTRO, with the two halves of the Hail Mary.
     */
    String TEXTO_AVEMARIA() {
        return colorPrimario((Utilidades.getTexto(R.string.AVE_MARIA_A))+CR)+
                colorSecundario((Utilidades.getTexto(R.string.AVE_MARIA_B)));
    }
    /**
     * Same as TEXTO_AVEMARIA, but with an extra resource and a space put in front of the second
     * half, all inside the secondary style.
     */
    String TEXTO_AVEMARIA_GLORIA()
    {
        return colorPrimario((Utilidades.getTexto(R.string.AVE_MARIA_A))+CR)+
                colorSecundario((Utilidades.getTexto(R.string.AVE_MARIA_GLORIA)+" "+Utilidades.getTexto(R.string.AVE_MARIA_B)));
    }

    /**
     * Two-part layout as above; the break sits inside the primary call's argument, so it is styled
     * along with the first half.
     */
    String TEXTO_GLORIA() {
        return colorPrimario((Utilidades.getTexto(R.string.GLORIA_A)+CR))+
                colorSecundario((Utilidades.getTexto(R.string.GLORIA_B)));
    }

    /**
     * No CR between the halves, so the two styled parts run on the same line; any spacing between
     * them has to come from the resource text.
     */
    String TEXTO_JACULATORIA_NORMAL() {
        return colorPrimario((Utilidades.getTexto(R.string.TEXTO_JACULATORIA_NORMAL_A)))+
                colorSecundario((Utilidades.getTexto(R.string.TEXTO_JACULATORIA_NORMAL_B)));
    }

    /**
     * Returned without any color hook, so this text carries none of the subclass's reader styling.
     */
    String TEXTO_JACULATORIA_FATIMA() {
        return (Utilidades.getTexto(R.string.TEXTO_JACULATORIA_FATIMA));
    }

    /**
     * Same output as TEXTO_JACULATORIA_NORMAL, then a break, then the unstyled Fatima text from
     * TEXTO_JACULATORIA_FATIMA; the resources are read again here rather than by calling those
     * methods.
     */
    String TEXTO_JACULATORIA_COMBINADA() {
        return colorPrimario(Utilidades.getTexto(R.string.TEXTO_JACULATORIA_NORMAL_A))+
                colorSecundario(Utilidades.getTexto(R.string.TEXTO_JACULATORIA_NORMAL_B))
                +CR+
                Utilidades.getTexto(R.string.TEXTO_JACULATORIA_FATIMA);
    }

    /**
     * Two halves on separate lines, with the break inside the primary span, like the other
     * two-part prayers.
     */
    String TEXTO_JACULATORIA_FUNERAL() {
        return colorPrimario(Utilidades.getTexto(R.string.TEXTO_JACULATORIA_FUNERAL_A)+CR)+
                colorSecundario(Utilidades.getTexto(R.string.TEXTO_JACULATORIA_FUNERAL_B));
    }

    /**
     * The litany is three groups. Five opening lines show each resource twice, primary then
     * secondary. Four lines pair an invocation with the same mercy response, and 54 lines pair an
     * invocation with the same intercession response. Between groups the string closes a paragraph
     * and opens a left-aligned one. It holds three closing tags and only two opening ones, so it
     * only balances when inserted inside a paragraph the caller has already opened.
     */
    String TEXTO_LETANIAS() {

        // In these opening lines the break is passed into colorSecundario, while in the later
        // groups CR is appended after the styled call; the two placements differ only in whether
        // the break falls inside the styled span.
        return colorPrimario(Utilidades.getTexto(R.string.TEXTO_LETANIAS_A))+ESPACIO+
                colorSecundario(Utilidades.getTexto(R.string.TEXTO_LETANIAS_A)+CR)+
                colorPrimario(Utilidades.getTexto(R.string.TEXTO_LETANIAS_B))+ESPACIO+
                colorSecundario(Utilidades.getTexto(R.string.TEXTO_LETANIAS_B)+CR)+
                colorPrimario(Utilidades.getTexto(R.string.TEXTO_LETANIAS_C))+ESPACIO+
                colorSecundario(Utilidades.getTexto(R.string.TEXTO_LETANIAS_C)+CR)+
                colorPrimario(Utilidades.getTexto(R.string.TEXTO_LETANIAS_D))+ESPACIO+
                colorSecundario(Utilidades.getTexto(R.string.TEXTO_LETANIAS_D)+CR)+
                colorPrimario(Utilidades.getTexto(R.string.TEXTO_LETANIAS_E))+ESPACIO+
                colorSecundario(Utilidades.getTexto(R.string.TEXTO_LETANIAS_E)+CR)+
                "</p>"+
                "  <p align=\"left\">" +

                colorPrimario(Utilidades.getTexto(R.string.TEXTO_LETANIAS_H01))+ESPACIO+
                colorSecundario(Utilidades.getTexto(R.string.TEXTO_LETANIAS_TENMISERICORDIA))+CR+
                colorPrimario(Utilidades.getTexto(R.string.TEXTO_LETANIAS_H02))+ESPACIO+
                colorSecundario(Utilidades.getTexto(R.string.TEXTO_LETANIAS_TENMISERICORDIA))+CR+
                colorPrimario(Utilidades.getTexto(R.string.TEXTO_LETANIAS_H03))+ESPACIO+
                colorSecundario(Utilidades.getTexto(R.string.TEXTO_LETANIAS_TENMISERICORDIA))+CR+
                colorPrimario(Utilidades.getTexto(R.string.TEXTO_LETANIAS_H04))+ESPACIO+
                colorSecundario(Utilidades.getTexto(R.string.TEXTO_LETANIAS_TENMISERICORDIA))+CR+
                "</p>"+
                "  <p align=\"left\">" +

                colorPrimario(Utilidades.getTexto(R.string.TEXTO_LETANIAS_L01))+ESPACIO+
                colorSecundario(Utilidades.getTexto(R.string.TEXTO_LETANIAS_RUEGAXNOSOTROS))+CR+
                colorPrimario(Utilidades.getTexto(R.string.TEXTO_LETANIAS_L02))+ESPACIO+
                colorSecundario(Utilidades.getTexto(R.string.TEXTO_LETANIAS_RUEGAXNOSOTROS))+CR+
                colorPrimario(Utilidades.getTexto(R.string.TEXTO_LETANIAS_L03))+ESPACIO+
                colorSecundario(Utilidades.getTexto(R.string.TEXTO_LETANIAS_RUEGAXNOSOTROS))+CR+
                colorPrimario(Utilidades.getTexto(R.string.TEXTO_LETANIAS_L04))+ESPACIO+
                colorSecundario(Utilidades.getTexto(R.string.TEXTO_LETANIAS_RUEGAXNOSOTROS))+CR+
                colorPrimario(Utilidades.getTexto(R.string.TEXTO_LETANIAS_L05))+ESPACIO+
                colorSecundario(Utilidades.getTexto(R.string.TEXTO_LETANIAS_RUEGAXNOSOTROS))+CR+
                colorPrimario(Utilidades.getTexto(R.string.TEXTO_LETANIAS_L06))+ESPACIO+
                colorSecundario(Utilidades.getTexto(R.string.TEXTO_LETANIAS_RUEGAXNOSOTROS))+CR+
                colorPrimario(Utilidades.getTexto(R.string.TEXTO_LETANIAS_L07))+ESPACIO+
                colorSecundario(Utilidades.getTexto(R.string.TEXTO_LETANIAS_RUEGAXNOSOTROS))+CR+
                colorPrimario(Utilidades.getTexto(R.string.TEXTO_LETANIAS_L08))+ESPACIO+
                colorSecundario(Utilidades.getTexto(R.string.TEXTO_LETANIAS_RUEGAXNOSOTROS))+CR+
                colorPrimario(Utilidades.getTexto(R.string.TEXTO_LETANIAS_L09))+ESPACIO+
                colorSecundario(Utilidades.getTexto(R.string.TEXTO_LETANIAS_RUEGAXNOSOTROS))+CR+
                colorPrimario(Utilidades.getTexto(R.string.TEXTO_LETANIAS_L10))+ESPACIO+
                colorSecundario(Utilidades.getTexto(R.string.TEXTO_LETANIAS_RUEGAXNOSOTROS))+CR+
                colorPrimario(Utilidades.getTexto(R.string.TEXTO_LETANIAS_L11))+ESPACIO+
                colorSecundario(Utilidades.getTexto(R.string.TEXTO_LETANIAS_RUEGAXNOSOTROS))+CR+
                colorPrimario(Utilidades.getTexto(R.string.TEXTO_LETANIAS_L12))+ESPACIO+
                colorSecundario(Utilidades.getTexto(R.string.TEXTO_LETANIAS_RUEGAXNOSOTROS))+CR+
                colorPrimario(Utilidades.getTexto(R.string.TEXTO_LETANIAS_L13))+ESPACIO+
                colorSecundario(Utilidades.getTexto(R.string.TEXTO_LETANIAS_RUEGAXNOSOTROS))+CR+
                colorPrimario(Utilidades.getTexto(R.string.TEXTO_LETANIAS_L14))+ESPACIO+
                colorSecundario(Utilidades.getTexto(R.string.TEXTO_LETANIAS_RUEGAXNOSOTROS))+CR+
                colorPrimario(Utilidades.getTexto(R.string.TEXTO_LETANIAS_L15))+ESPACIO+
                colorSecundario(Utilidades.getTexto(R.string.TEXTO_LETANIAS_RUEGAXNOSOTROS))+CR+
                colorPrimario(Utilidades.getTexto(R.string.TEXTO_LETANIAS_L16))+ESPACIO+
                colorSecundario(Utilidades.getTexto(R.string.TEXTO_LETANIAS_RUEGAXNOSOTROS))+CR+
                colorPrimario(Utilidades.getTexto(R.string.TEXTO_LETANIAS_L17))+ESPACIO+
                colorSecundario(Utilidades.getTexto(R.string.TEXTO_LETANIAS_RUEGAXNOSOTROS))+CR+
                colorPrimario(Utilidades.getTexto(R.string.TEXTO_LETANIAS_L18))+ESPACIO+
                colorSecundario(Utilidades.getTexto(R.string.TEXTO_LETANIAS_RUEGAXNOSOTROS))+CR+
                colorPrimario(Utilidades.getTexto(R.string.TEXTO_LETANIAS_L19))+ESPACIO+
                colorSecundario(Utilidades.getTexto(R.string.TEXTO_LETANIAS_RUEGAXNOSOTROS))+CR+
                colorPrimario(Utilidades.getTexto(R.string.TEXTO_LETANIAS_L20))+ESPACIO+
                colorSecundario(Utilidades.getTexto(R.string.TEXTO_LETANIAS_RUEGAXNOSOTROS))+CR+
                colorPrimario(Utilidades.getTexto(R.string.TEXTO_LETANIAS_L21))+ESPACIO+
                colorSecundario(Utilidades.getTexto(R.string.TEXTO_LETANIAS_RUEGAXNOSOTROS))+CR+
                colorPrimario(Utilidades.getTexto(R.string.TEXTO_LETANIAS_L22))+ESPACIO+
                colorSecundario(Utilidades.getTexto(R.string.TEXTO_LETANIAS_RUEGAXNOSOTROS))+CR+
                colorPrimario(Utilidades.getTexto(R.string.TEXTO_LETANIAS_L23))+ESPACIO+
                colorSecundario(Utilidades.getTexto(R.string.TEXTO_LETANIAS_RUEGAXNOSOTROS))+CR+
                colorPrimario(Utilidades.getTexto(R.string.TEXTO_LETANIAS_L24))+ESPACIO+
                colorSecundario(Utilidades.getTexto(R.string.TEXTO_LETANIAS_RUEGAXNOSOTROS))+CR+
                colorPrimario(Utilidades.getTexto(R.string.TEXTO_LETANIAS_L25))+ESPACIO+
                colorSecundario(Utilidades.getTexto(R.string.TEXTO_LETANIAS_RUEGAXNOSOTROS))+CR+
                colorPrimario(Utilidades.getTexto(R.string.TEXTO_LETANIAS_L26))+ESPACIO+
                colorSecundario(Utilidades.getTexto(R.string.TEXTO_LETANIAS_RUEGAXNOSOTROS))+CR+
                colorPrimario(Utilidades.getTexto(R.string.TEXTO_LETANIAS_L27))+ESPACIO+
                colorSecundario(Utilidades.getTexto(R.string.TEXTO_LETANIAS_RUEGAXNOSOTROS))+CR+
                colorPrimario(Utilidades.getTexto(R.string.TEXTO_LETANIAS_L28))+ESPACIO+
                colorSecundario(Utilidades.getTexto(R.string.TEXTO_LETANIAS_RUEGAXNOSOTROS))+CR+
                colorPrimario(Utilidades.getTexto(R.string.TEXTO_LETANIAS_L29))+ESPACIO+
                colorSecundario(Utilidades.getTexto(R.string.TEXTO_LETANIAS_RUEGAXNOSOTROS))+CR+
                colorPrimario(Utilidades.getTexto(R.string.TEXTO_LETANIAS_L30))+ESPACIO+
                colorSecundario(Utilidades.getTexto(R.string.TEXTO_LETANIAS_RUEGAXNOSOTROS))+CR+
                colorPrimario(Utilidades.getTexto(R.string.TEXTO_LETANIAS_L31))+ESPACIO+
                colorSecundario(Utilidades.getTexto(R.string.TEXTO_LETANIAS_RUEGAXNOSOTROS))+CR+
                colorPrimario(Utilidades.getTexto(R.string.TEXTO_LETANIAS_L32))+ESPACIO+
                colorSecundario(Utilidades.getTexto(R.string.TEXTO_LETANIAS_RUEGAXNOSOTROS))+CR+
                colorPrimario(Utilidades.getTexto(R.string.TEXTO_LETANIAS_L33))+ESPACIO+
                colorSecundario(Utilidades.getTexto(R.string.TEXTO_LETANIAS_RUEGAXNOSOTROS))+CR+
                colorPrimario(Utilidades.getTexto(R.string.TEXTO_LETANIAS_L34))+ESPACIO+
                colorSecundario(Utilidades.getTexto(R.string.TEXTO_LETANIAS_RUEGAXNOSOTROS))+CR+
                colorPrimario(Utilidades.getTexto(R.string.TEXTO_LETANIAS_L35))+ESPACIO+
                colorSecundario(Utilidades.getTexto(R.string.TEXTO_LETANIAS_RUEGAXNOSOTROS))+CR+
                colorPrimario(Utilidades.getTexto(R.string.TEXTO_LETANIAS_L36))+ESPACIO+
                colorSecundario(Utilidades.getTexto(R.string.TEXTO_LETANIAS_RUEGAXNOSOTROS))+CR+
                colorPrimario(Utilidades.getTexto(R.string.TEXTO_LETANIAS_L37))+ESPACIO+
                colorSecundario(Utilidades.getTexto(R.string.TEXTO_LETANIAS_RUEGAXNOSOTROS))+CR+
                colorPrimario(Utilidades.getTexto(R.string.TEXTO_LETANIAS_L38))+ESPACIO+
                colorSecundario(Utilidades.getTexto(R.string.TEXTO_LETANIAS_RUEGAXNOSOTROS))+CR+
                colorPrimario(Utilidades.getTexto(R.string.TEXTO_LETANIAS_L39))+ESPACIO+
                colorSecundario(Utilidades.getTexto(R.string.TEXTO_LETANIAS_RUEGAXNOSOTROS))+CR+
                colorPrimario(Utilidades.getTexto(R.string.TEXTO_LETANIAS_L40))+ESPACIO+
                colorSecundario(Utilidades.getTexto(R.string.TEXTO_LETANIAS_RUEGAXNOSOTROS))+CR+
                colorPrimario(Utilidades.getTexto(R.string.TEXTO_LETANIAS_L41))+ESPACIO+
                colorSecundario(Utilidades.getTexto(R.string.TEXTO_LETANIAS_RUEGAXNOSOTROS))+CR+
                colorPrimario(Utilidades.getTexto(R.string.TEXTO_LETANIAS_L42))+ESPACIO+
                colorSecundario(Utilidades.getTexto(R.string.TEXTO_LETANIAS_RUEGAXNOSOTROS))+CR+
                colorPrimario(Utilidades.getTexto(R.string.TEXTO_LETANIAS_L43))+ESPACIO+
                colorSecundario(Utilidades.getTexto(R.string.TEXTO_LETANIAS_RUEGAXNOSOTROS))+CR+
                colorPrimario(Utilidades.getTexto(R.string.TEXTO_LETANIAS_L44))+ESPACIO+
                colorSecundario(Utilidades.getTexto(R.string.TEXTO_LETANIAS_RUEGAXNOSOTROS))+CR+
                colorPrimario(Utilidades.getTexto(R.string.TEXTO_LETANIAS_L45))+ESPACIO+
                colorSecundario(Utilidades.getTexto(R.string.TEXTO_LETANIAS_RUEGAXNOSOTROS))+CR+
                colorPrimario(Utilidades.getTexto(R.string.TEXTO_LETANIAS_L46))+ESPACIO+
                colorSecundario(Utilidades.getTexto(R.string.TEXTO_LETANIAS_RUEGAXNOSOTROS))+CR+
                colorPrimario(Utilidades.getTexto(R.string.TEXTO_LETANIAS_L47))+ESPACIO+
                colorSecundario(Utilidades.getTexto(R.string.TEXTO_LETANIAS_RUEGAXNOSOTROS))+CR+
                colorPrimario(Utilidades.getTexto(R.string.TEXTO_LETANIAS_L48))+ESPACIO+
                colorSecundario(Utilidades.getTexto(R.string.TEXTO_LETANIAS_RUEGAXNOSOTROS))+CR+
                colorPrimario(Utilidades.getTexto(R.string.TEXTO_LETANIAS_L49))+ESPACIO+
                colorSecundario(Utilidades.getTexto(R.string.TEXTO_LETANIAS_RUEGAXNOSOTROS))+CR+
                colorPrimario(Utilidades.getTexto(R.string.TEXTO_LETANIAS_L50))+ESPACIO+
                colorSecundario(Utilidades.getTexto(R.string.TEXTO_LETANIAS_RUEGAXNOSOTROS))+CR+
                colorPrimario(Utilidades.getTexto(R.string.TEXTO_LETANIAS_L51))+ESPACIO+
                colorSecundario(Utilidades.getTexto(R.string.TEXTO_LETANIAS_RUEGAXNOSOTROS))+CR+
                colorPrimario(Utilidades.getTexto(R.string.TEXTO_LETANIAS_L52))+ESPACIO+
                colorSecundario(Utilidades.getTexto(R.string.TEXTO_LETANIAS_RUEGAXNOSOTROS))+CR+
                colorPrimario(Utilidades.getTexto(R.string.TEXTO_LETANIAS_L53))+ESPACIO+
                colorSecundario(Utilidades.getTexto(R.string.TEXTO_LETANIAS_RUEGAXNOSOTROS))+CR+
                colorPrimario(Utilidades.getTexto(R.string.TEXTO_LETANIAS_L54))+ESPACIO+
                colorSecundario(Utilidades.getTexto(R.string.TEXTO_LETANIAS_RUEGAXNOSOTROS))+
                "</p>";
    }

    /**
     * Three invocation-response pairs. Each primary part runs straight into its secondary part on
     * one line, and the break is inside the secondary call, except for the last pair, which has no
     * break.
     */
    String TEXTO_CORDERO_DE_DIOS() {
        return colorPrimario(Utilidades.getTexto(R.string.CORDERO_DE_DIOS_A))+
                colorSecundario(Utilidades.getTexto(R.string.CORDERO_DE_DIOS_B)+CR)+
                colorPrimario(Utilidades.getTexto(R.string.CORDERO_DE_DIOS_C))+
                colorSecundario(Utilidades.getTexto(R.string.CORDERO_DE_DIOS_D)+CR)+
                colorPrimario(Utilidades.getTexto(R.string.CORDERO_DE_DIOS_E))+
                colorSecundario(Utilidades.getTexto(R.string.CORDERO_DE_DIOS_F));
    }

    /**
     * Applies the shared-reader style to text passed in by the caller instead of a resource, so
     * whatever markup the argument holds reaches the output as given.
     */
    String TEXTO_ORACION_FINAL(String misterio) {
        return colorAmbosLectores(misterio);
    }

    /**
     * One resource in the shared-reader style, with no breaks added.
     */
    String TEXTO_ORACION_SANMIGUEL() {
        return colorAmbosLectores(Utilidades.getTexto(R.string.TEXTO_ORACION_SANMIGUEL));
    }

    /**
     * Fixed markup with no resource text: a centered paragraph holding only an image. Its src is a
     * bare name rather than a path or URL, so whatever renders this HTML has to resolve that name
     * itself.
     */
    String TEXTO_INTENCIONES_PAPA() {
        return "<p style=\"text-align: center;\"> " +
                " <img src='papa' alt='Papa León XIV'/> " +
                "</p>";
    }

    /**
     * One resource in the shared-reader style, like TEXTO_ORACION_SANMIGUEL.
     */
    String TEXTO_SALVE_REGINA() {
        return colorAmbosLectores(Utilidades.getTexto(R.string.TEXTO_SALVE_A));
    }

    /**
     * Two call-and-response pairs, each split primary then secondary over two lines. The double CR
     * between the pairs leaves a blank line, and no break follows the last part.
     */
    String TEXTO_AVEMARIAPURISIMA() {
        return colorPrimario((Utilidades.getTexto(R.string.TEXTO_RUEGAXNOSOTROS_A)))+CR+
                colorSecundario((Utilidades.getTexto(R.string.TEXTO_RUEGAXNOSOTROS_B)))+CR+CR+
                colorPrimario((Utilidades.getTexto(R.string.AVEMARIA_PURISIMA_A)))+CR+
                colorSecundario((Utilidades.getTexto(R.string.AVEMARIA_PURISIMA_B)));
    }

    /**
     * A self-contained centered paragraph: the closing greeting from resources, a break, then an
     * image named by a bare src value, like the one in TEXTO_INTENCIONES_PAPA. Neither part goes
     * through a color hook.
     */
    String TEXTO_ROSARIO_FINALIZADO() {
        return "<p style=\"text-align: center;\"> " +
                Utilidades.getTexto(R.string.SALUDO_VIRGEN_FINAL) +
                 " <br/> <img src='maria2' alt='Gracias María'/> </p>";
    }

    /**
     * Styles the second half of alternating prayers. Arguments may already contain markup such as
     * CR, so implementations must wrap the argument rather than escape it.
     */
    public abstract String colorSecundario(String s);

    /**
     * Styles the first half of alternating prayers; like colorSecundario, it receives fragments
     * that can end in an embedded break.
     */
    public abstract String colorPrimario(String object);

    /**
     * Styles text that is not split between halves, such as the sign-of-the-cross lines, the Salve
     * and the caller-supplied text in TEXTO_ORACION_FINAL.
     */
    public abstract String colorAmbosLectores(String s);

    /**
     * A fourth styling hook every subclass must implement; no method in this class calls it.
     */
    public abstract String colorPrimarioFijo(String s);
}
