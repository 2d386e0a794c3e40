package com.norritra;

public final class R {
	private R() {}

	public static final class array {
		private array() {}

		public static final int ingredients_code = 0x7f020000;
		public static final int ingredients_libelle = 0x7f020001;
		public static final int ingredients_valeur = 0x7f020002;
		public static final int unites_code = 0x7f020003;
		public static final int unites_libelle = 0x7f020004;
		public static final int unites_type = 0x7f020005;
		public static final int unites_valeur = 0x7f020006;
	}
	public static final class color {
		private color() {}

		public static final int bg_centre = 0x7f040002;
		public static final int bg_debut = 0x7f040003;
		public static final int bg_fin = 0x7f040004;
		public static final int bouton_bord = 0x7f040005;
		public static final int bouton_debut = 0x7f040006;
		public static final int bouton_fin = 0x7f040007;
		public static final int bouton_presse = 0x7f040008;
		public static final int bouton_presse_bord = 0x7f040009;
		public static final int button_texte = 0x7f04000a;
		public static final int button_texte_ombre = 0x7f04000b;
		public static final int entree = 0x7f04000c;
		public static final int ingredient_debut = 0x7f04000d;
		public static final int ingredient_fin = 0x7f04000e;
		public static final int recette_conversion_entete = 0x7f040011;
		public static final int recette_ingredient = 0x7f040012;
		public static final int recette_ingredient_entete = 0x7f040013;
		public static final int sauvegarde = 0x7f040014;
		public static final int sortie = 0x7f040015;
		public static final int spinner_texte = 0x7f040016;
		public static final int texte = 0x7f040017;
		public static final int wheel_centre = 0x7f040018;
		public static final int wheel_debut = 0x7f040019;
		public static final int wheel_entree = 0x7f04001a;
		public static final int wheel_entree_bord = 0x7f04001b;
		public static final int wheel_extremite_bord = 0x7f04001c;
		public static final int wheel_extremite_centre = 0x7f04001d;
		public static final int wheel_extremite_debut = 0x7f04001e;
		public static final int wheel_extremite_fin = 0x7f04001f;
		public static final int wheel_fin = 0x7f040020;
		public static final int wheel_sortie = 0x7f040021;
		public static final int wheel_sortie_bord = 0x7f040022;
	}
	public static final class dimen {
		private dimen() {}

		public static final int activity_bottom_margin = 0x7f050000;
		public static final int activity_horizontal_margin = 0x7f050001;
		public static final int activity_top_margin = 0x7f050002;
		public static final int bouton = 0x7f050003;
		public static final int bouton_arrondi = 0x7f050004;
		public static final int bouton_height = 0x7f050005;
		public static final int bouton_marge = 0x7f050006;
		public static final int bouton_padding = 0x7f050007;
		public static final int champ_arrondi = 0x7f050008;
		public static final int entree = 0x7f050010;
		public static final int ing_height = 0x7f050011;
		public static final int ing_margin_top = 0x7f050012;
		public static final int ing_padding_top = 0x7f050013;
		public static final int ingredient = 0x7f050014;
		public static final int input_height = 0x7f050015;
		public static final int output_height = 0x7f050025;
		public static final int recette = 0x7f050026;
		public static final int recette_entete = 0x7f050027;
		public static final int sauvegarde = 0x7f050028;
		public static final int save_height = 0x7f050029;
		public static final int sortie = 0x7f05002a;
		public static final int unite = 0x7f05002b;
		public static final int unite_width = 0x7f05002c;
		public static final int unites_code_marginLeft = 0x7f05002d;
		public static final int unites_marginLeft = 0x7f05002e;
		public static final int wheel_unite_width = 0x7f05002f;
		public static final int wrap_content = 0x7f050030;
	}
	public static final class drawable {
		private drawable() {}

		public static final int background = 0x7f060000;
		public static final int bouton_bg = 0x7f060001;
		public static final int entree_droite_bg = 0x7f060002;
		public static final int entree_gauche_bg = 0x7f060003;
		public static final int ic_launcher = 0x7f060004;
		public static final int recette_conversion_entete = 0x7f060011;
		public static final int recette_ingredient = 0x7f060012;
		public static final int recette_ingredient_entete = 0x7f060013;
		public static final int recette_selector = 0x7f060014;
		public static final int sauvegarde_bg = 0x7f060015;
		public static final int sortie_gauche_bg = 0x7f060016;
		public static final int spinner_bg = 0x7f060017;
		public static final int wheel_bg = 0x7f060018;
		public static final int wheel_entree_bg = 0x7f060019;
		public static final int wheel_sortie_bg = 0x7f06001a;
	}
	public static final class id {
		private id() {}

		public static final int adView = 0x7f070026;
		//identifiant de la conversion
		public static final int conversion = 0x7f070031;
		//identifiant de l'ingrédient, à ne pas confondre avec le tableau ingredients ci dessous
		public static final int ingredient = 0x7f07003b;
		public static final int ingredients = 0x7f07003c;
		public static final int input = 0x7f07003d;
		//identifiant des touches
		public static final int keypad_0 = 0x7f07003f;
		public static final int keypad_1 = 0x7f070040;
		public static final int keypad_2 = 0x7f070041;
		public static final int keypad_3 = 0x7f070042;
		public static final int keypad_4 = 0x7f070043;
		public static final int keypad_5 = 0x7f070044;
		public static final int keypad_6 = 0x7f070045;
		public static final int keypad_7 = 0x7f070046;
		public static final int keypad_8 = 0x7f070047;
		public static final int keypad_9 = 0x7f070048;
		public static final int keypad_back = 0x7f070049;
		public static final int keypad_clear = 0x7f07004a;
		public static final int keypad_point = 0x7f07004b;
		public static final int keypad_recipe = 0x7f07004c;
		public static final int keypad_save = 0x7f07004d;
		public static final int keypad_switch = 0x7f07004e;
		// identifiant du layout principal contenant la page
		public static final int mainLayout = 0x7f070053;
		public static final int no_ads = 0x7f070054;
		public static final int output = 0x7f07005a;
		public static final int recette_listview = 0x7f07005b;
		public static final int recipe_delete_all_item = 0x7f07005c;
		public static final int recipe_share_item = 0x7f07005d;
		//identifiant de la sauvegarde
		public static final int save = 0x7f070061;
		public static final int unit_abr = 0x7f070075;
		public static final int unit_label = 0x7f070076;
		//identifiant de l'unité
		public static final int uniteEntree = 0x7f070077;
		public static final int uniteSortie = 0x7f070078;
		public static final int uniteesEntrees = 0x7f070079;
		public static final int uniteesSorties = 0x7f07007a;
		//identifiant des valeurs
		public static final int valeurEntree = 0x7f07007b;
		public static final int valeurSauvee = 0x7f07007c;
		public static final int valeurSortie = 0x7f07007d;
		public static final int wheelContainer = 0x7f07007e;
	}
	public static final class integer {
		private integer() {}

		public static final int bg_angle = 0x7f080000;
		public static final int bouton_angle = 0x7f080001;
		//ingrédient à cocher par défaut
		public static final int default_ingredient_index = 0x7f080002;
		public static final int default_ingredient_value = 0x7f080003;
		public static final int default_input_unit_index = 0x7f080004;
		public static final int default_output_unit_index = 0x7f080005;
		public static final int ingredient_angle = 0x7f080007;
		public static final int recette_conversion_poids = 0x7f080008;
		public static final int recette_ingredient_poids = 0x7f080009;
		public static final int wheel_angle = 0x7f08000b;
		public static final int wheel_visible_item = 0x7f08000c;
	}
	public static final class layout {
		private layout() {}

		public static final int main_layout = 0x7f090002;
		public static final int recette_header_layout = 0x7f090009;
		public static final int recette_main_layout = 0x7f09000a;
		public static final int recette_row_layout = 0x7f09000b;
		public static final int spinner_layout = 0x7f09000c;
		public static final int wheel_layout = 0x7f09000d;
	}
	public static final class menu {
		private menu() {}

		public static final int main_menu_list = 0x7f0a0000;
		public static final int recipe_menu_list = 0x7f0a0001;
	}
	public static final class string {
		private string() {}

		public static final int ad_application_id = 0x7f0b0000;
		public static final int ad_size = 0x7f0b0001;
		public static final int ad_unit_id = 0x7f0b0002;
		public static final int app_name = 0x7f0b0004;
		public static final int arrow = 0x7f0b0005;
		public static final int conversions = 0x7f0b0007;
		public static final int default_ingredient_code = 0x7f0b0008;
		public static final int default_ingredient_label = 0x7f0b0009;
		public static final int ingredient_index = 0x7f0b000a;
		public static final int ingredients = 0x7f0b000b;
		public static final int no_ads = 0x7f0b000c;
		public static final int recipe = 0x7f0b000d;
		public static final int recipe_delete_all = 0x7f0b000e;
		public static final int sauvegarde_vide = 0x7f0b000f;
		public static final int save = 0x7f0b0010;
		public static final int share_sauvegarde = 0x7f0b0011;
		public static final int share_via = 0x7f0b0012;
		public static final int swi = 0x7f0b0014;
		public static final int thank_purchase = 0x7f0b0015;
		public static final int title_sauvegarde = 0x7f0b0016;
		public static final int unit_input_index = 0x7f0b0017;
		public static final int unit_output_index = 0x7f0b0018;
	}
	public static final class style {
		private style() {}

		public static final int AppBaseTheme = 0x7f0c0000;
		public static final int AppTheme = 0x7f0c0001;
		public static final int button_texte = 0x7f0c000b;
		public static final int entree_style = 0x7f0c000c;
		public static final int recette_entete_style = 0x7f0c000d;
		public static final int recette_style = 0x7f0c000e;
		public static final int sauvegarde_style = 0x7f0c000f;
		public static final int sortie_style = 0x7f0c0010;
		public static final int spinner_style = 0x7f0c0011;
		public static final int texte = 0x7f0c0012;
		public static final int wheel_style = 0x7f0c0013;
	}
}
