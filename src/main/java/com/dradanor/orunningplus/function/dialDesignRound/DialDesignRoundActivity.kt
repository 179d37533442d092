package com.dradanor.orunningplus.function.dialDesignRound

import com.dradanor.orunningplus.function.dialDesign.DialDesignActivity

/** The dial design screen for watches of a round screen type. */
class DialDesignRoundActivity : DialDesignActivity()
