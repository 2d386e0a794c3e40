package com.norritra.util;

import android.content.Context;
import android.widget.TextView;

import com.norritra.constantes.TypeUnite;
import com.norritra.metier.WheelData;
import com.norritra.metier.WheelList;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class UtilTraitement {

    private static final int MAX_INPUT_SIZE = 5;

    private UtilTraitement() { }

    public static boolean verifierEntree(String entree) {
        // Dots are not counted, so "12.345" passes with five digits while "123456" fails; a null
        // entry throws.
        return entree.replace(".", "").length() <= MAX_INPUT_SIZE;
    }

    /**
     * Méthode de calcul de masse vers volume
     *
     * @param valeurEntree : la valeur d'entrée
     * @param densite : la densité avec laquelle la conversion se fera
     * @param facteurEntree : le facteur de conversion pour la valeur d'entrée
     * @param facteurSortie : le facteur de conversion pour la valeur de sortie, c'est-à-dire le facteur de conversion de la bonne mesure de volume
     */
    private static Double calculerMasseVersVolume(Double valeurEntree, Double densite, Double facteurEntree, Double facteurSortie) {
        // For example, 200 with input factor 1, density 0.5 and output factor 100 gives 200 / 50 =
        // 4.
        return valeurEntree * facteurEntree / (densite * facteurSortie);
    }

    /**
     * Réalise la conversion inverse : du volume vers la masse
     *
     * @param densite : la densité avec laquelle la conversion se fera
     */
    private static Double calculerVolumeVersMasse(Double valeurEntree, Double densite, Double facteurEntree, Double facteurSortie) {
        return valeurEntree * facteurEntree * densite / facteurSortie;
    }

    /**
     * Méthode de calcul générique, lorsque les unités d'entrées et de sorties sont du même type.
     *
     * @param valeurEntree : la valeur d'entrée
     * @param facteurEntree : le facteur de conversion de l'entrée
     * @param facteurSortie : le facteur de conversion de la sortie
     */
    private static Double calculerMemeTypeUnite(Double valeurEntree, Double facteurEntree, Double facteurSortie) {
        return valeurEntree * facteurEntree / facteurSortie;
    }

    public static String calculer(Context context, TextView valeurEntree, Double densite, int positionUniteEntree, int positionUniteSortie) {
        String resultat = "";

        // Prend la valeur traductible entrée
        String valeurTraductible = valeurEntree.getText().toString();
        // Si la valeur traduisible n'est pas égale à la chaine vide
        if (!"".equals(valeurTraductible)) {
        	// Récupère l'unité d'entrée
            WheelData uniteEntree = WheelList.getInputUnits(context).get(positionUniteEntree);
            // Récupère l'unité de sortie
            WheelData uniteSortie = WheelList.getOutputUnits(context).get(positionUniteSortie);

            // Cast la valeur entrée en Double ; un nombre incomplet, comme ".", ne donne pas encore de résultat
            Double valeurEntreeParsee;
            try {
                valeurEntreeParsee = Double.parseDouble(valeurEntree.getText().toString());
            } catch (NumberFormatException e) {
                return resultat;
            }
            // Récupère le facteur de conversion de l'unité d'entrée
            Double facteurEntree = uniteEntree.getValue();
            // Récupère le facteur de conversion de l'unité de sortie
            Double facteurSortie = uniteSortie.getValue();

            if (uniteEntree.getType().equals(uniteSortie.getType())) {

                // Si les deux unités sont de même type, on fait une conversion classique
                resultat = format(calculerMemeTypeUnite(valeurEntreeParsee, facteurEntree, facteurSortie));
            } else if (TypeUnite.RATIO.equals(uniteSortie.getType())) {

                // Sinon si l'unité de sortie est un ratio, le résultat est le produit de la valeur entrée par le ratio
                resultat = format(valeurEntreeParsee * facteurSortie);

            } else if (TypeUnite.MASSE.equals(uniteEntree.getType())) {
                // Sinon on calcule un volume à partir d'une masse
                resultat = format(calculerMasseVersVolume(valeurEntreeParsee, densite, facteurEntree, facteurSortie));
            } else {
                // Sinon on calcule une masse à partir d'un volume
                resultat = format(calculerVolumeVersMasse(valeurEntreeParsee, densite, facteurEntree, facteurSortie));
            }
        }

        return resultat;
    }

    private static String format(Double withCorrectScale) {
        // A negative result is shown as an empty string, and exactly zero as "0" without rounding.
        if (withCorrectScale < 0) {
            return "";
        } else if (withCorrectScale == 0) {
            return "0";
        }

        return arrondir(withCorrectScale, 1000D);
    }

    private static String arrondir(Double nombre, Double borne) {
        // Scales to three decimals, but the "0.##" pattern keeps at most two, e.g. 2.0004 becomes
        // 2000, then 2.0, then "2". Locale.US keeps '.' as separator whatever the device locale.
        Double nombreArrondi = (Math.round(nombre * borne) / borne);
        DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(Locale.US);
        DecimalFormat df = new DecimalFormat("0.##", symbols);
        return df.format(nombreArrondi);
    }

}
