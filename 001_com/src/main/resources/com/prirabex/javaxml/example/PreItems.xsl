<?xml version="1.0" encoding="UTF-8"?>
<!-- Makes the serialized form of a Collection of Strings from the entries of Items.xml. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:template match="/items">
    <ArrayList class="java.util.ArrayList">
      <xsl:for-each select="entry">
        <item><xsl:value-of select="."/></item>
      </xsl:for-each>
    </ArrayList>
  </xsl:template>
</xsl:stylesheet>
